package com.misara.utils;

import java.util.List;

/**
 * Turns lists into request parameters.
 */
public class DataDealUtil {
    /** Joins the ids with commas, e.g. [3, 5] gives "3,5"; an empty or null list gives "". */
    public static String getDouHaoAppendStr(List<Integer> ids) {
        StringBuilder builder = new StringBuilder();
        if (ids != null) {
            for (Integer id : ids) {
                if (builder.length() > 0) {
                    builder.append(",");
                }
                builder.append(id);
            }
        }
        return builder.toString();
    }
}
