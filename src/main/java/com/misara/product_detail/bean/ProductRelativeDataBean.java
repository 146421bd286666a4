/*
 * Carries the extras for a product page under getData: an overall score and a comment count as
 * text, a list of comments and a list of products users also like. The nested beans only hold
 * values. ProductRecommendItem takes one LikeListBean, shows its name, introduction and logo, and
 * on an apply tap reports its name, type_nid and both ids. Nothing here checks or converts a
 * value, so score and counts stay text.
 */
package com.misara.product_detail.bean;

import com.misara.entity.RequestWrapEntity;
import java.util.List;

/**
 * Product detail extras: score, comment count, the first comments and products users also like.
 */
public class ProductRelativeDataBean extends RequestWrapEntity {

    /**
     * Null until setData is called, and each list inside is null until its own setter runs.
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
         * Text, not a number, so any arithmetic on it needs a parse by the reader first.
         */
        private String score;
        private String counts;
        /**
         * Nothing ties the size of this list to counts, which is stored separately.
         */
        private List<CommentListBean> comment_list;
        private List<LikeListBean> like_list;

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public String getCounts() {
            return counts;
        }

        public void setCounts(String counts) {
            this.counts = counts;
        }

        public List<CommentListBean> getComment_list() {
            return comment_list;
        }

        public void setComment_list(List<CommentListBean> comment_list) {
            this.comment_list = comment_list;
        }

        public List<LikeListBean> getLike_list() {
            return like_list;
        }

        public void setLike_list(List<LikeListBean> like_list) {
            this.like_list = like_list;
        }

        /**
         * One comment: the author's name and photo, a VIP flag, the comment's own score and
         * result, its text and its creation date, all kept as text except the flag.
         */
        public static class CommentListBean {
            private String username;
            private String user_photo;
            /**
             * An int flag, so a value that was never set reads as 0.
             */
            private int is_vip;
            private String score;
            private String result;
            private String content;
            /**
             * Kept as the received text; no date parsing happens here.
             */
            private String create_date;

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
        }

        /**
         * One liked product. ProductRecommendItem uses all six fields: it shows the name and
         * introduction, loads the logo as an image source, and passes the name, type_nid and both
         * ids to its apply callback.
         */
        public static class LikeListBean {
            private int platform_id;
            /**
             * An int, which ProductRecommendItem.getProductId turns into text, so a value that was
             * never set gives "0" rather than "".
             */
            private int platform_product_id;
            private String platform_product_name;
            private String product_introduct;
            private String product_logo;
            private String type_nid;

            public int getPlatform_id() {
                return platform_id;
            }

            public void setPlatform_id(int platform_id) {
                this.platform_id = platform_id;
            }

            public int getPlatform_product_id() {
                return platform_product_id;
            }

            public void setPlatform_product_id(int platform_product_id) {
                this.platform_product_id = platform_product_id;
            }

            public String getPlatform_product_name() {
                return platform_product_name;
            }

            public void setPlatform_product_name(String platform_product_name) {
                this.platform_product_name = platform_product_name;
            }

            public String getProduct_introduct() {
                return product_introduct;
            }

            public void setProduct_introduct(String product_introduct) {
                this.product_introduct = product_introduct;
            }

            public String getProduct_logo() {
                return product_logo;
            }

            public void setProduct_logo(String product_logo) {
                this.product_logo = product_logo;
            }

            public String getType_nid() {
                return type_nid;
            }

            public void setType_nid(String type_nid) {
                this.type_nid = type_nid;
            }
        }
    }
}
