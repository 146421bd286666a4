/*
 * Carries the inherited status keys and a DataBean whose only field is a list of result entries,
 * each holding an id, a name and a count. The class name mentions a score, but none of these types
 * has a score field.
 */
package com.misara.product.entity;

import com.misara.entity.RequestWrapEntity;
import java.util.List;

/**
 * Comment header of a product: the loan results with their comment counts.
 */
public class ProductCommentCountAndScoreRequestEntity extends RequestWrapEntity {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Null until set, so it must be checked before any loop over it.
         */
        private List<ResultListBean> result_list;

        public List<ResultListBean> getResult_list() {
            return result_list;
        }

        public void setResult_list(List<ResultListBean> result_list) {
            this.result_list = result_list;
        }

        /**
         * Has the same result_id and result_name fields as the ResultListBean in
         * CommentBeforeRequestEntity, plus result_count. The two are separate classes, so one
         * can't be passed where the other is expected.
         */
        public static class ResultListBean {
            private int result_id;
            private String result_name;
            /**
             * result_count reads 0 when unset. Summing it over the list gives a total, for example
             * counts 3, 5 and 2 give 10.
             */
            private int result_count;

            public int getResult_id() {
                return result_id;
            }

            public void setResult_id(int result_id) {
                this.result_id = result_id;
            }

            public String getResult_name() {
                return result_name;
            }

            public void setResult_name(String result_name) {
                this.result_name = result_name;
            }

            public int getResult_count() {
                return result_count;
            }

            public void setResult_count(int result_count) {
                this.result_count = result_count;
            }
        }
    }
}
