// Stand-in server routes for credit-card and loan bills, bill import and the bill /view pages.
package com.misara.stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.misara.stubserver.User.Bill;
import com.misara.stubserver.User.Card;
import com.misara.stubserver.User.Loan;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static com.misara.stubserver.StubServer.date;
import static com.misara.stubserver.StubServer.err;
import static com.misara.stubserver.StubServer.fmt;
import static com.misara.stubserver.StubServer.none;
import static com.misara.stubserver.StubServer.o;
import static com.misara.stubserver.StubServer.ok;
import static com.misara.stubserver.StubServer.page;

class BillRoutes {
    static final DateTimeFormatter MONTH_DAY = DateTimeFormatter.ofPattern("MM/dd");
    private final StubServer s;

    BillRoutes(StubServer s) {
        this.s = s;
    }

    JSONObject bank(int id) {
        JSONObject b = s.seedItem("banks", "id", id);
        return b != null ? b : new JSONObject();
    }

    JSONObject product(int id) {
        JSONObject p = s.seedItem("products", "platform_product_id", id);
        return p != null ? p : new JSONObject();
    }

    int cardLimit() {
        return s.seed.getJSONObject("config").getIntValue("card_limit");
    }

    /** Day count and sign of a bill as the home list shows it: 1 overdue, 2 due in n days, 3 due today. */
    static void sign(JSONObject row, Bill b) {
        long d = User.daysTo(b.due);
        row.put("bill_sign", b.status == 1 ? 0 : d < 0 ? 1 : d == 0 ? 3 : 2);
        row.put("differ_day", b.status == 1 || d == 0 ? "" : String.valueOf(Math.abs(d)));
    }

    JSONObject cardFields(User u, Card c) {
        Bill b = u.currentBill(c, s.idSource);
        JSONObject bank = bank(c.bankId);
        JSONObject row = o("id", c.id, "bank_conf_id", c.bankId, "bank_credit_card_num", c.num,
                "bank_name_on_card", c.nameOnCard, "bank_short_name", bank.getString("bank_short_name"),
                "bank_logo", bank.getString("bank_logo"), "bank_watermark_link", bank.getString("bank_watermark_link"),
                "bank_bg_color", bank.getString("bank_bg_color"), "bank_is_import", c.imported, "is_hidden", c.hidden,
                "repay_alert_status", c.alert, "bank_bill_time", date(User.billDateOf(c, b.month)),
                "repay_time", date(b.due), "bill_money", fmt(b.money),
                "button_sign", b.status == 0 ? 1 : c.imported == 1 ? 2 : 0);
        sign(row, b);
        return row;
    }

    JSONObject homeCardRow(User u, Card c) {
        JSONObject row = cardFields(u, c);
        row.put("bill_platform_id", c.id);
        row.put("id", u.currentBill(c, s.idSource).id);
        row.put("bill_platform_type", 1);
        return row;
    }

    JSONObject homeLoanRow(Loan l, Bill b) {
        JSONObject p = product(l.productId);
        JSONObject row = o("id", b.id, "bill_platform_id", l.id, "bill_platform_type", 2, "product_name", l.name,
                "product_logo", p.getString("product_logo"), "product_watermark_link", p.getString("product_watermark_link"),
                "product_period", b.period + "/" + l.total + "期", "repay_time", date(b.due),
                "bill_money", fmt(b.money), "button_sign", 1);
        sign(row, b);
        return row;
    }

    /** Rows of the home list: each shown card's current bill and each loan's first unpaid period. */
    List<JSONObject> homeRows(User u, int billType) {
        List<JSONObject> rows = new ArrayList<>();
        if (billType != 2) {
            for (Card c : u.cards) {
                Bill b = u.currentBill(c, s.idSource);
                if (c.hidden == 0 && (b.status == 0 || c.imported == 1)) rows.add(homeCardRow(u, c));
            }
        }
        if (billType != 1) {
            for (Loan l : u.loans) {
                Bill b = l.firstUnpaid();
                if (b != null) rows.add(homeLoanRow(l, b));
            }
        }
        rows.sort(Comparator.comparing((JSONObject r) -> r.getString("repay_time")));
        return rows;
    }

    JSONObject totals(List<JSONObject> rows) {
        BigDecimal sum = BigDecimal.ZERO;
        int n = 0;
        for (JSONObject r : rows) {
            if (r.getIntValue("button_sign") == 1) {
                sum = sum.add(new BigDecimal(r.getString("bill_money")));
                n++;
            }
        }
        return o("waitBillCount", n, "waitBillMoneyTotal", fmt(sum));
    }

    JSONObject homeList(StubServer.Req r, int billType) {
        List<JSONObject> rows = homeRows(r.me(), billType);
        int page = r.i("pageSize", 1), size = Math.max(1, r.i("pageNum", 10));
        // Rows the app already dropped (paid) are no longer listed: shift the page back by their count.
        int dropped = r.s("deleteIds").isEmpty() ? 0 : r.s("deleteIds").split(",").length;
        if (rows.isEmpty() && page <= 1) return none();
        int from = Math.max(0, (Math.max(1, page) - 1) * size - dropped);
        JSONObject data = o("pageCount", (rows.size() + dropped + size - 1) / size,
                "list", new ArrayList<>(rows.subList(Math.min(from, rows.size()), Math.min(rows.size(), from + size))));
        data.putAll(totals(rows));
        return ok(data);
    }

    void register() {
        s.route("GET", "/v1/users/bill/banks/bills", r -> homeList(r, r.i("billType", 0)));
        s.route("GET", "/v1/users/bill/product/bills", r -> homeList(r, 2));
        s.route("GET", "/v1/users/bill/banks/count", r -> ok(totals(homeRows(r.me(), 0))));
        s.route("POST", "/v1/users/bill/status", r -> {
            Object[] owner = new Object[1];
            Bill b = r.me().billById(r.i("billId", -1), owner);
            if (b == null) return err(1001, "账单不存在");
            b.status = 1;
            return ok(null);
        });

        // ---- credit cards ----
        s.route("GET", "/v1/users/bill/platform/banks", r -> ok(s.seedList("banks")));
        s.route("GET", "/v1/users/bill/platform/banks/check", r -> {
            User u = r.me();
            int imported = 0, importLimit = s.seed.getJSONObject("config").getIntValue("import_limit");
            for (Card c : u.cards) imported += c.imported;
            boolean canAdd = u.cards.size() < cardLimit(), canImport = imported < importLimit;
            return ok(o("add_creditcard_sign", canAdd ? 1 : 0, "task_sign", canImport ? 1 : 0,
                    "task_meg", !canAdd ? "最多可添加" + cardLimit() + "张信用卡" : !canImport ? "最多可导入" + importLimit + "张信用卡" : "",
                    "card_count", u.cards.size(), "card_limit", cardLimit()));
        });
        s.route("POST", "/v1/users/bill/platform/banks/creditcard", this::saveCard);
        s.route("GET", "/v1/users/bill/platform/banks/creditcard", r -> {
            Card c = r.me().card(r.i("creditcardId", -1));
            if (c == null) return err(1001, "信用卡不存在");
            JSONObject bank = bank(c.bankId);
            return ok(o("id", c.id, "bank_conf_id", c.bankId, "bank_credit_card_num", c.num,
                    "bank_bill_date", String.format("%02d", c.billDay), "bank_quota", c.quota,
                    "bank_repay_day", String.format("%02d", c.repayDay), "repay_alert_status", c.alert,
                    "bank_short_name", bank.getString("bank_short_name"), "bank_logo", bank.getString("bank_logo"),
                    "bank_is_import", c.imported, "is_hidden", c.hidden));
        });
        s.route("DELETE", "/v1/users/bill/platform", r -> {
            User u = r.me();
            int id = r.i("billPlatformId", -1);
            if (!u.cards.remove(u.card(id)) && !u.loans.remove(u.loan(id))) return err(1001, "账单不存在");
            return ok(null);
        });
        s.route("POST", "/v1/users/bill/platform/status", r -> {
            Card c = r.me().card(r.i("billPlatformId", -1));
            if (c == null) return err(1001, "信用卡不存在");
            c.alert = r.i("alertStatus", c.alert);
            c.hidden = r.i("hiddenStatus", c.hidden);
            return ok(null);
        });
        s.route("GET", "/v1/users/bill/platform/banks/creditcards", r -> {
            JSONArray list = new JSONArray();
            // Hidden ("dropped") cards stay only in the manager list.
            for (Card c : r.me().cards) {
                if (c.hidden == 0) list.add(detailFields(r.me(), c));
            }
            return ok(list);
        });
        s.route("POST", "/v1/users/bill/banks/creditcard", r -> {
            User u = r.me();
            Card c = u.card(r.i("creditcardId", -1));
            BigDecimal money = r.money("billMoney");
            String month = r.s("billTime").replaceAll("[^0-9]", "");
            if (c == null) return err(1001, "信用卡不存在");
            if (money == null || money.signum() < 0) return err(1002, "金额不正确");
            Object[] owner = new Object[1];
            Bill b = r.p.containsKey("billId") ? u.billById(r.i("billId", -1), owner) : null;
            if (b == null) {
                if (month.length() != 6) return err(1002, "月份不正确");
                b = u.cardBill(c, month, s.idSource);
            }
            b.money = money;
            b.status = money.signum() == 0 ? 1 : 0;
            return ok(detailFields(u, c));
        });
        s.route("GET", "/v1/users/bill/platform/banks/manages", r -> {
            List<JSONObject> rows = new ArrayList<>();
            for (Card c : r.me().cards) rows.add(cardFields(r.me(), c));
            return rows.isEmpty() && r.i("pageSize", 1) <= 1 ? none() : ok(page(rows, r.i("pageSize", 1), r.i("pageNum", 10)));
        });

        // ---- loans ----
        s.route("GET", "/v1/users/bill/platform/product/products", r -> {
            JSONArray list = new JSONArray();
            for (Object x : s.seedList("products")) {
                JSONObject p = (JSONObject) x;
                list.add(o("product_id", p.getIntValue("platform_product_id"), "product_name", p.getString("platform_product_name"),
                        "product_logo", p.getString("product_logo")));
            }
            return ok(list);
        });
        s.route("GET", "/v1/users/bill/platform/product", r -> {
            Loan l = r.me().loan(r.i("billProductId", -1));
            if (l == null) return err(1001, "账单不存在");
            Bill b = l.firstUnpaid();
            return ok(o("id", l.id, "product_id", l.productId, "product_name", l.name,
                    "product_repay_day", String.format("%02d", l.repayDay), "product_period_total", l.total,
                    "product_bill_period_num", b != null ? b.period : l.total, "bill_money", fmt(l.money),
                    "repay_alert_status", l.alert, "update_sign", b != null ? 1 : 0));
        });
        s.route("POST", "/v1/users/bill/platform/product", this::saveLoan);
        s.route("GET", "/v1/users/bill/platform/product/info/count", r -> {
            Loan l = r.me().loan(r.i("billProductId", -1));
            if (l == null) return err(1001, "账单不存在");
            return ok(o("id", l.id, "product_name", l.name, "total_money", fmt(l.sum(-1)),
                    "already_money", fmt(l.sum(1)), "wait_money", fmt(l.sum(0)), "created_at", date(l.created)));
        });
        s.route("GET", "/v1/users/bill/platform/product/info", r -> {
            Loan l = r.me().loan(r.i("billProductId", -1));
            if (l == null) return err(1001, "账单不存在");
            List<JSONObject> rows = new ArrayList<>();
            Bill first = l.firstUnpaid();
            for (Bill b : l.rows) {
                int st = b.status == 1 ? 1 : User.daysTo(b.due) < 0 ? 9 : b == first ? 0 : 2;
                rows.add(o("id", b.id, "period_num", b.period + "/" + l.total + "期", "repay_time", date(b.due),
                        "bill_money", fmt(b.money), "bill_status", st));
            }
            return ok(page(rows, r.i("pageSize", 1), r.i("pageNum", 20)));
        });
        s.route("POST", "/v1/users/bill/product/money", r -> {
            Object[] owner = new Object[1];
            Bill b = r.me().billById(r.i("billId", -1), owner);
            BigDecimal money = r.money("billMoney");
            if (b == null || !(owner[0] instanceof Loan)) return err(1001, "账单不存在");
            if (money == null || money.signum() <= 0) return err(1002, "金额不正确");
            b.money = money;
            return ok(null);
        });
        s.route("GET", "/v1/users/bill/platform/product/manages", r -> {
            List<JSONObject> rows = new ArrayList<>();
            for (Loan l : r.me().loans) {
                rows.add(o("bill_platform_id", l.id, "product_name", l.name,
                        "product_logo", product(l.productId).getString("product_logo"),
                        "total_money", fmt(l.sum(-1)), "create_at", date(l.created), "created_at", date(l.created)));
            }
            return rows.isEmpty() && r.i("pageSize", 1) <= 1 ? none() : ok(page(rows, r.i("pageSize", 1), r.i("pageNum", 20)));
        });

        // ---- import ----
        s.route("GET", "/v1/users/bill/banks/import/banks", r -> {
            if (r.i("importType", 1) == 0) return ok(s.seedList("mail_types"));
            JSONArray list = new JSONArray();
            for (Object x : s.seedList("banks")) {
                if (((JSONObject) x).containsKey("bank_scorpio_bname")) list.add(x);
            }
            return ok(list);
        });
        s.route("GET", "/v1/banners/bill/import", r -> ok(s.seedList("import_banners")));
        s.route("POST", "/v1/moxie/task", r -> {
            User u = s.userById(r.i("user_id", -1));
            User.Task t = new User.Task();
            t.function = r.s("function");
            t.loginCode = r.s("login_code");
            for (Object x : s.seedList("mail_types")) {
                JSONObject m = (JSONObject) x;
                if (t.loginCode.equals(m.getString("type_nid")) && m.containsKey("fail_message")) {
                    t.failStep = 2;
                    t.failMessage = m.getString("fail_message");
                }
            }
            u.task = t;
            return ok(o("task_id", r.s("task_id")));
        });
        s.route("GET", "/v1/users/bill/banks/import/step", r -> {
            User u = r.me();
            User.Task t = u.task;
            if (t == null) return err(1003, "没有正在导入的账单");
            JSONArray steps = s.seed.getJSONObject("config").getJSONArray("import_steps");
            t.step++;
            if (t.step == t.failStep) {
                u.task = null;
                return err(1004, t.failMessage);
            }
            boolean done = t.step >= steps.size();
            if (done) {
                importCards(u, t);
                u.task = null;
                u.lastTask = t;
            }
            return ok(o("step", Math.min(t.step, steps.size()), "step_count", steps.size(),
                    "step_name", steps.getString(Math.min(t.step, steps.size()) - 1), "step_sign", done ? 1 : 0));
        });

        // ---- pages ----
        s.route("VIEW", "/view/users/bill/analysis", this::analysisPage);
        s.route("VIEW", "/view/users/bill/creditcard/bills", r -> {
            Card c = r.me().card(r.i("creditcardId", -1));
            if (c == null) return Pages.page("账单", "<p>没有这张信用卡</p>");
            r.me().currentBill(c, s.idSource);
            StringBuilder b = new StringBuilder("<h3>" + bank(c.bankId).getString("bank_short_name") + " 尾号" + c.num + "</h3><table>");
            b.append("<tr><th>账单月</th><th>还款日</th><th>金额</th><th>状态</th></tr>");
            for (Bill x : c.bills.descendingMap().values()) {
                b.append("<tr><td>").append(x.month).append("</td><td>").append(date(x.due)).append("</td><td>")
                        .append(fmt(x.money)).append("</td><td>").append(x.status == 1 ? "已还" : "待还").append("</td></tr>");
            }
            return Pages.page("信用卡账单", b.append("</table>").toString());
        });
        s.route("VIEW", "/view/users/bill/import/results", r -> {
            User u = r.me();
            StringBuilder b = new StringBuilder();
            if (u.lastTask == null) {
                b.append("<p>暂无导入结果</p>");
            } else {
                b.append("<p>导入完成，共").append(u.lastTask.cardIds.size()).append("张信用卡</p><ul>");
                for (int id : u.lastTask.cardIds) {
                    Card c = u.card(id);
                    if (c != null) {
                        b.append("<li>").append(bank(c.bankId).getString("bank_short_name")).append(" 尾号").append(c.num)
                                .append(" 本期账单 ").append(fmt(u.currentBill(c, s.idSource).money)).append("</li>");
                    }
                }
                b.append("</ul><button onclick=\"window.mobileCallback.launchBillCreditCard()\">查看信用卡账单</button>");
            }
            return Pages.page("导入结果", b.toString());
        });
    }

    JSONObject detailFields(User u, Card c) {
        JSONObject row = cardFields(u, c);
        Bill b = u.currentBill(c, s.idSource);
        BigDecimal quota = parse(c.quota);
        // Month/day of this bill (AlarmUtil2 reads the day after the "/").
        row.put("bank_bill_date", User.billDateOf(c, b.month).format(MONTH_DAY));
        row.put("bank_repay_day", b.due.format(MONTH_DAY));
        row.put("bank_quota", c.quota);
        row.put("bank_use_points", quota == null ? "" : fmt(quota.subtract(b.status == 0 ? b.money : BigDecimal.ZERO)));
        row.put("bank_min_amount", fmt(b.status == 0 ? b.money.divide(BigDecimal.TEN) : BigDecimal.ZERO));
        return row;
    }

    static BigDecimal parse(String m) {
        try {
            return new BigDecimal(m);
        } catch (RuntimeException e) {
            return null;
        }
    }

    Object saveCard(StubServer.Req r) {
        User u = r.me();
        int id = r.i("creditcardId", 0);
        Card c = id > 0 ? u.card(id) : new Card();
        if (c == null) return err(1001, "信用卡不存在");
        int bankId = r.i("billBankId", -1);
        String num = r.s("creditcardNum").replaceAll("[^0-9]", "");
        int billDay = r.day("billDate", id > 0 ? c.billDay : -1), repayDay = r.day("repayDate", -1);
        if (s.seedItem("banks", "id", bankId) == null) return err(1002, "请选择银行");
        if (num.length() < 4) return err(1002, "输入的银行卡号不小于4位");
        if (billDay < 1 || billDay > 31) return err(1002, "请选择账单日");
        if (repayDay < 1 || repayDay > 31) return err(1002, "请选择还款日");
        if (!r.s("quota").isEmpty() && parse(r.s("quota")) == null) return err(1002, "输入的额度数据不正确，请重新输入");
        if (id <= 0) {
            if (u.cards.size() >= cardLimit()) return err(1005, "最多可添加" + cardLimit() + "张信用卡");
            c.id = s.idSource.next();
            u.cards.add(c);
        }
        c.bankId = bankId;
        c.num = num.substring(num.length() - 4);
        c.billDay = billDay;
        c.repayDay = repayDay;
        c.quota = r.s("quota");
        c.alert = r.i("alertStatus", 0);
        u.currentBill(c, s.idSource);
        return ok(o("id", c.id, "bank_logo", bank(bankId).getString("bank_logo")));
    }

    Object saveLoan(StubServer.Req r) {
        User u = r.me();
        int id = r.i("billProductId", 0);
        Loan l = id > 0 ? u.loan(id) : new Loan();
        if (l == null) return err(1001, "账单不存在");
        int productId = r.i("productId", -1), total = r.i("productPeriodTotal", -1);
        int cur = r.i("productBillPeriodNum", -1), repayDay = r.day("productRepayDay", -1);
        BigDecimal money = r.money("billMoney");
        String name = r.s("productName");
        JSONObject p = s.seedItem("products", "platform_product_id", productId);
        if (name.isEmpty() && p != null) name = p.getString("platform_product_name");
        if (name.isEmpty()) return err(1002, "请选择平台");
        if (repayDay < 1 || repayDay > 31) return err(1002, "请选择还款日");
        if (total < 1) return err(1002, "请选择总期数");
        if (cur < 1 || cur > total) return err(1002, "当前期数不能大于总期数");
        if (money == null || money.signum() <= 0) return err(1002, "请填写每期应还金额");
        if (id <= 0) {
            l.id = s.idSource.next();
            u.loans.add(l);
        }
        l.productId = p != null ? productId : -1;
        l.name = name;
        l.total = total;
        l.repayDay = repayDay;
        l.money = money;
        l.alert = r.i("alertStatus", 0);
        User.layOut(l, cur, s.idSource);
        return ok(o("billProductId", l.id));
    }

    /** A finished import adds (or refreshes) an imported card of the chosen bank with this month's bill. */
    void importCards(User u, User.Task t) {
        JSONObject bank = null;
        for (Object x : s.seedList("banks")) {
            JSONObject b = (JSONObject) x;
            if (bank == null || t.loginCode.equals(b.getString("bank_scorpio_bname"))) bank = b;
            if (t.loginCode.equals(b.getString("bank_scorpio_bname"))) break;
        }
        JSONObject imp = s.seed.getJSONObject("config").getJSONObject("import_card");
        Card c = null;
        for (Card x : u.cards) {
            if (x.imported == 1 && x.bankId == bank.getIntValue("id")) c = x;
        }
        if (c == null) {
            c = new Card();
            c.id = s.idSource.next();
            c.imported = 1;
            c.bankId = bank.getIntValue("id");
            c.num = String.format("%04d", 1000 + (u.id * 7 + u.cards.size() * 131) % 9000);
            c.nameOnCard = u.realname != null ? u.realname : u.name;
            c.billDay = imp.getIntValue("bill_day");
            c.repayDay = imp.getIntValue("repay_day");
            c.quota = imp.getString("quota");
            u.cards.add(c);
        }
        c.hidden = 0;
        Bill b = u.currentBill(c, s.idSource);
        b.money = new BigDecimal(imp.getString("bill_money"));
        b.status = 0;
        t.cardIds.add(c.id);
    }

    Object analysisPage(StubServer.Req r) {
        User u = r.me();
        BigDecimal cardDebt = BigDecimal.ZERO, loanDebt = BigDecimal.ZERO, quota = BigDecimal.ZERO;
        StringBuilder b = new StringBuilder("<table><tr><th>账单</th><th>待还</th></tr>");
        for (Card c : u.cards) {
            Bill x = u.currentBill(c, s.idSource);
            BigDecimal wait = x.status == 0 ? x.money : BigDecimal.ZERO;
            cardDebt = cardDebt.add(wait);
            if (parse(c.quota) != null) quota = quota.add(parse(c.quota));
            b.append("<tr><td>").append(bank(c.bankId).getString("bank_short_name")).append(" 尾号").append(c.num)
                    .append("</td><td>").append(fmt(wait)).append("</td></tr>");
        }
        for (Loan l : u.loans) {
            loanDebt = loanDebt.add(l.sum(0));
            b.append("<tr><td>").append(Pages.esc(l.name)).append("</td><td>").append(fmt(l.sum(0))).append("</td></tr>");
        }
        b.append("</table>");
        String head = "<p>总负债 <b id=\"total\">" + fmt(cardDebt.add(loanDebt)) + "</b> 元</p><p>信用卡待还 " + fmt(cardDebt)
                + " 元（总额度 " + fmt(quota) + " 元），网贷待还 " + fmt(loanDebt) + " 元</p><p>信用卡 " + u.cards.size()
                + " 张，网贷 " + u.loans.size() + " 笔，统计于 " + LocalDate.now() + "</p>";
        return Pages.page("资产负债分析", head + b);
    }
}
