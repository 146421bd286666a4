package com.misara.utils;

/**
 * Checks a resident ID card number: 15 digits, or 17 digits and a check character (digit or X)
 * that matches the ISO 7064 MOD 11-2 sum of the first 17.
 */
public class IdcardUtils {
    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final String CHECK_CODES = "10X98765432";

    public static boolean validateCard(String idCard) {
        if (idCard == null) {
            return false;
        }
        String card = idCard.trim().toUpperCase();
        if (card.length() == 15) {
            return card.matches("\\d{15}");
        }
        if (card.length() != 18 || !card.matches("\\d{17}[\\dX]")) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (card.charAt(i) - '0') * WEIGHTS[i];
        }
        return CHECK_CODES.charAt(sum % 11) == card.charAt(17);
    }
}
