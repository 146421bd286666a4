/*
 * Holds one page of a comment list answer in four nested levels. RequestWrapEntity supplies the
 * status keys, DataBean the page count and list, ListBean each comment, and ReplysBean each reply
 * listed under a comment. Each member is a getter and setter pair over one field, so the types
 * hold no logic and share no state beyond the references between them.
 */
package com.misara.entity;

import java.util.List;

/**
 * One page of a product's comments, each with its first replies. hot is set by the app for hot comments, not sent by the server.
 */
public class CommentListBean extends RequestWrapEntity {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * pageCount reads 0 when never set and list stays null, so an unset page must be checked
         * before the list is looped over.
         */
        private int pageCount;
        private List<ListBean> list;

        public int getPageCount() {
            return pageCount;
        }

        public void setPageCount(int pageCount) {
            this.pageCount = pageCount;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {
            /**
             * platform_comment_id is the int key of each comment here; the single-comment DataBean
             * in CommentApplysEntity has no such field.
             */
            private int platform_comment_id;
            private String username;
            private String user_photo;
            private int is_vip;
            /**
             * score is a String, as in CommentApplysEntity, so any numeric use needs a parse
             * first.
             */
            private String score;
            private String result;
            private String content;
            private String create_date;
            /**
             * praise_count and answer_count are ints that read 0 when unset. answer_count is kept
             * apart from replys, so it can be larger than replys.size() when only a few replies
             * are listed.
             */
            private int praise_count;
            private int is_useful;
            private int answer_count;
            /**
             * hot reads false by default, so a comment is not hot until setHot(true) is called on
             * it.
             */
            private boolean hot;
            /**
             * replys stays null until set. Its ReplysBean has only three String fields, fewer than
             * the reply ListBean in CommentApplysEntity, and no id or photo.
             */
            private List<ReplysBean> replys;

            public int getPlatform_comment_id() {
                return platform_comment_id;
            }

            public void setPlatform_comment_id(int platform_comment_id) {
                this.platform_comment_id = platform_comment_id;
            }

            public String getUsername() {
                return username;
            }

            public void setUsername(String username) {
                this.username = username;
            }

            public String getUser_photo() {
                return user_photo;
            }

            public void setUser_photo(String user_photo) {
                this.user_photo = user_photo;
            }

            public int getIs_vip() {
                return is_vip;
            }

            public void setIs_vip(int is_vip) {
                this.is_vip = is_vip;
            }

            public String getScore() {
                return score;
            }

            public void setScore(String score) {
                this.score = score;
            }

            public String getResult() {
                return result;
            }

            public void setResult(String result) {
                this.result = result;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getCreate_date() {
                return create_date;
            }

            public void setCreate_date(String create_date) {
                this.create_date = create_date;
            }

            public int getPraise_count() {
                return praise_count;
            }

            public void setPraise_count(int praise_count) {
                this.praise_count = praise_count;
            }

            public int getIs_useful() {
                return is_useful;
            }

            public void setIs_useful(int is_useful) {
                this.is_useful = is_useful;
            }

            public int getAnswer_count() {
                return answer_count;
            }

            public void setAnswer_count(int answer_count) {
                this.answer_count = answer_count;
            }

            public boolean isHot() {
                return hot;
            }

            public void setHot(boolean hot) {
                this.hot = hot;
            }

            public List<ReplysBean> getReplys() {
                return replys;
            }

            public void setReplys(List<ReplysBean> replys) {
                this.replys = replys;
            }

            public static class ReplysBean {
                private String username;
                private String parent_username;
                private String content;

                public String getUsername() {
                    return username;
                }

                public void setUsername(String username) {
                    this.username = username;
                }

                public String getParent_username() {
                    return parent_username;
                }

                public void setParent_username(String parent_username) {
                    this.parent_username = parent_username;
                }

                public String getContent() {
                    return content;
                }

                public void setContent(String content) {
                    this.content = content;
                }
            }
        }
    }
}
