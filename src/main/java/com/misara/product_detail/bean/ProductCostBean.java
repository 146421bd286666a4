/*
 * Holds a calculator answer as two lists of name and value pairs, cost lines and total lines,
 * reached through getData. The getters and setters only store and return, so every value stays
 * text and nothing is parsed or summed here.
 */
package com.misara.product_detail.bean;

import com.misara.entity.RequestWrapEntity;
import java.util.List;

/**
 * Calculator answer: cost lines and total lines, each a name and a value.
 */
public class ProductCostBean extends RequestWrapEntity {

    /**
     * Null until setData is called, so callers must check it before reading either list.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Each list is null until its setter runs, which is not the same as an empty list.
         */
        private List<CostBean> cost;
        private List<TotalBean> total;

        public List<CostBean> getCost() {
            return cost;
        }

        public void setCost(List<CostBean> cost) {
            this.cost = cost;
        }

        public List<TotalBean> getTotal() {
            return total;
        }

        public void setTotal(List<TotalBean> total) {
            this.total = total;
        }

        /**
         * CostBean and TotalBean hold the same two text fields but are separate types, so one
         * cannot be passed where the other is expected.
         */
        public static class CostBean {
            private String name;
            private String value;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }
        }

        public static class TotalBean {
            private String name;
            private String value;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }
        }
    }
}
