/*
 * Carries one comment and a page of its replies as a single answer. The status keys are inherited
 * from RequestWrapEntity, and the payload nests three levels deep: DataBean for the comment,
 * ReplysBean for the reply page and ListBean for each reply. Data only flows from the filled
 * fields out through the getters. No method here computes or checks anything, and the nested types
 * share no state beyond the objects they reference.
 */
package com.misara.entity;

import java.util.List;

/**
 * One comment with one page of its replies.
 */
public class CommentApplysEntity extends RequestWrapEntity {

    /**
     * Null until setData is called.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String username;
        private String user_photo;
        /**
         * is_vip reads 0 when unset, and so do is_useful and reply_count below.
         */
        private int is_vip;
        /**
         * score is kept as a String, so any numeric use needs a parse first, for example "4.5" to
         * 4.5f.
         */
        private String score;
        private String result;
        private String content;
        private String create_date;
        /**
         * use_count is a String while is_useful beside it is an int, so adding one to a count
         * needs Integer.parseInt first, for example "12" to 12 and then 13. Text that is not a
         * number, or null, makes parseInt throw NumberFormatException.
         */
        private String use_count;
        private int is_useful;
        /**
         * reply_count is kept apart from replys, so it can differ from the size of replys.list,
         * which holds only one page.
         */
        private int reply_count;
        /**
         * Null until set; getReplys returns the same object, not a copy, so changes made through
         * it show up here.
         */
        private ReplysBean replys;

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

        public String getUse_count() {
            return use_count;
        }

        public void setUse_count(String use_count) {
            this.use_count = use_count;
        }

        public int getIs_useful() {
            return is_useful;
        }

        public void setIs_useful(int is_useful) {
            this.is_useful = is_useful;
        }

        public int getReply_count() {
            return reply_count;
        }

        public void setReply_count(int reply_count) {
            this.reply_count = reply_count;
        }

        public ReplysBean getReplys() {
            return replys;
        }

        public void setReplys(ReplysBean replys) {
            this.replys = replys;
        }

        public static class ReplysBean {
            /**
             * pageCount reads 0 when never set, and list stays null until setList is called.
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

            /**
             * Holds one reply. Its int id has no match in DataBean, which has no identifier field
             * for the comment itself.
             */
            public static class ListBean {
                private int id;
                private String username;
                private String parent_username;
                private String user_photo;
                private String content;
                private String create_date;
                /**
                 * As in DataBean, use_count is a String and is_useful is an int that reads 0 when
                 * unset.
                 */
                private String use_count;
                private int is_useful;

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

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

                public String getUser_photo() {
                    return user_photo;
                }

                public void setUser_photo(String user_photo) {
                    this.user_photo = user_photo;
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

                public String getUse_count() {
                    return use_count;
                }

                public void setUse_count(String use_count) {
                    this.use_count = use_count;
                }

                public int getIs_useful() {
                    return is_useful;
                }

                public void setIs_useful(int is_useful) {
                    this.is_useful = is_useful;
                }
            }
        }
    }
}
