// Stand-in server state: one user of the server stand-in with their cards, loans, import task and certification.
package com.misara.stubserver;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.YearMonth;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.TreeMap;

class User {
    final int id;
    String phone, name, realname, idcard;
    int certified, fakeCertified;
    final List<Card> cards = new ArrayList<>();
    final List<Loan> loans = new ArrayList<>();
    final Set<Integer> likedComments = new HashSet<>(), likedReplies = new HashSet<>();
    final Set<Integer> applied = new HashSet<>();
    Task task, lastTask;

    User(int id) {
        this.id = id;
    }

    static class Card {
        int id, bankId, billDay, repayDay, alert, hidden, imported;
        String num, quota, nameOnCard;
        final TreeMap<String, Bill> bills = new TreeMap<>(); // by "yyyyMM"
    }

    static class Bill {
        int id, period, status; // status 0 unpaid, 1 paid
        BigDecimal money = BigDecimal.ZERO;
        String month;
        LocalDate due;
    }

    static class Loan {
        int id, productId, total, repayDay, alert;
        String name;
        BigDecimal money = BigDecimal.ZERO;
        LocalDate created = LocalDate.now();
        final List<Bill> rows = new ArrayList<>();

        Bill firstUnpaid() {
            for (Bill b : rows) {
                if (b.status == 0) return b;
            }
            return null;
        }

        BigDecimal sum(int status) {
            BigDecimal s = BigDecimal.ZERO;
            for (Bill b : rows) {
                if (status < 0 || b.status == status) s = s.add(b.money);
            }
            return s;
        }
    }

    /** A bill import: each poll moves it one step; the last step is done. */
    static class Task {
        String function, loginCode, failMessage;
        int step, failStep = -1;
        final List<Integer> cardIds = new ArrayList<>();
    }

    // ---- dates ----

    static LocalDate dayIn(LocalDate month, int day) {
        return month.withDayOfMonth(Math.min(Math.max(day, 1), month.lengthOfMonth()));
    }

    /** Bill date of the card's current bill: the latest bill day not after today. */
    static LocalDate currentBillDate(Card c) {
        LocalDate t = LocalDate.now(), d = dayIn(t, c.billDay);
        return d.isAfter(t) ? dayIn(t.minusMonths(1), c.billDay) : d;
    }

    static LocalDate billDateOf(Card c, String month) {
        YearMonth ym = YearMonth.of(Integer.parseInt(month.substring(0, 4)), Integer.parseInt(month.substring(4, 6)));
        return dayIn(ym.atDay(1), c.billDay);
    }

    static LocalDate repayDateOf(Card c, LocalDate billDate) {
        return dayIn(c.repayDay > c.billDay ? billDate : billDate.plusMonths(1), c.repayDay);
    }

    static String month(LocalDate d) {
        return String.format("%04d%02d", d.getYear(), d.getMonthValue());
    }

    static long daysTo(LocalDate d) {
        return ChronoUnit.DAYS.between(LocalDate.now(), d);
    }

    // ---- lookups ----

    Card card(int id) {
        for (Card c : cards) {
            if (c.id == id) return c;
        }
        return null;
    }

    Loan loan(int id) {
        for (Loan l : loans) {
            if (l.id == id) return l;
        }
        return null;
    }

    /** The card's bill for a month, made on first use. */
    Bill cardBill(Card c, String month, IdSource ids) {
        Bill b = c.bills.get(month);
        if (b == null) {
            b = new Bill();
            b.id = ids.next();
            b.month = month;
            c.bills.put(month, b);
        }
        b.due = repayDateOf(c, billDateOf(c, month));
        return b;
    }

    Bill currentBill(Card c, IdSource ids) {
        return cardBill(c, month(currentBillDate(c)), ids);
    }

    /** A bill id of any card or loan, with the card (or null) in holder[0]. */
    Bill billById(int billId, Object[] holder) {
        for (Card c : cards) {
            for (Bill b : c.bills.values()) {
                if (b.id == billId) {
                    holder[0] = c;
                    return b;
                }
            }
        }
        for (Loan l : loans) {
            for (Bill b : l.rows) {
                if (b.id == billId) {
                    holder[0] = l;
                    return b;
                }
            }
        }
        return null;
    }

    /** Lays out a loan's rows: periods before cur are paid, cur falls due on the next repay day. */
    static void layOut(Loan l, int cur, IdSource ids) {
        LocalDate t = LocalDate.now(), due = dayIn(t, l.repayDay);
        if (due.isBefore(t)) due = dayIn(t.plusMonths(1), l.repayDay);
        List<Bill> old = new ArrayList<>(l.rows);
        l.rows.clear();
        for (int p = 1; p <= l.total; p++) {
            Bill b = p <= old.size() ? old.get(p - 1) : new Bill();
            if (b.id == 0) b.id = ids.next();
            b.period = p;
            b.money = l.money;
            b.status = p < cur ? 1 : 0;
            b.due = dayIn(due.plusMonths(p - cur), l.repayDay);
            l.rows.add(b);
        }
    }

    interface IdSource {
        int next();
    }
}
