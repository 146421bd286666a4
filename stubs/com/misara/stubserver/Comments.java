// Stand-in server routes and store for product comments, replies and likes (shared by all users).
package com.misara.stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import static com.misara.stubserver.StubServer.err;
import static com.misara.stubserver.StubServer.none;
import static com.misara.stubserver.StubServer.o;
import static com.misara.stubserver.StubServer.ok;
import static com.misara.stubserver.StubServer.page;

class Comments {
    private final StubServer s;
    private final List<Comment> all = new ArrayList<>();

    static class Comment {
        int id, productId, userId, resultId;
        float score;
        String username, content, loanMoney = "", applyTime = "";
        LocalDateTime date = LocalDateTime.now();
        final Set<Integer> likes = new HashSet<>();
        final List<Comment> replies = new ArrayList<>(); // replies use id, userId, username, content, date, likes
        String parentUsername;
    }

    Comments(StubServer s) {
        this.s = s;
        for (Object x : s.seedList("comments")) {
            JSONObject j = (JSONObject) x;
            Comment c = new Comment();
            c.id = s.idSource.next();
            c.productId = j.getIntValue("product_id");
            c.userId = -c.id;
            c.username = j.getString("username");
            c.score = j.getFloatValue("score");
            c.resultId = j.getIntValue("result_id");
            c.content = j.getString("content");
            c.date = LocalDateTime.now().minusDays(j.getIntValue("days_ago"));
            for (int k = 0; k < j.getIntValue("likes"); k++) c.likes.add(-1 - k);
            all.add(c);
        }
    }

    static String name(User u) {
        return u.name != null ? u.name : "用户" + String.format("%04d", u.id % 10000);
    }

    String resultName(int resultId) {
        JSONObject r = s.seedItem("comment_results", "result_id", resultId);
        return r == null ? "" : r.getString("result_name");
    }

    List<Comment> of(int productId, int resultId) {
        List<Comment> list = new ArrayList<>();
        for (Comment c : all) {
            if (c.productId == productId && (resultId == 0 || c.resultId == resultId)) list.add(c);
        }
        list.sort(Comparator.comparing((Comment c) -> c.date).reversed());
        return list;
    }

    Comment find(int id) {
        for (Comment c : all) {
            if (c.id == id) return c;
        }
        return null;
    }

    Comment findReply(int id) {
        for (Comment c : all) {
            for (Comment r : c.replies) {
                if (r.id == id) return r;
            }
        }
        return null;
    }

    /** The product's comment count and average score. */
    JSONObject scoreOf(int productId) {
        List<Comment> list = of(productId, 0);
        float sum = 0;
        for (Comment c : list) sum += c.score;
        return o("counts", String.valueOf(list.size()),
                "score", String.format(Locale.US, "%.1f", list.isEmpty() ? 0f : sum / list.size()));
    }

    JSONObject item(Comment c, User u) {
        JSONArray replys = new JSONArray();
        for (int k = c.replies.size() - 1; k >= 0 && replys.size() < 3; k--) {
            Comment r = c.replies.get(k);
            replys.add(o("id", r.id, "username", r.username, "parent_username", r.parentUsername, "content", r.content));
        }
        return o("platform_comment_id", c.id, "username", c.username, "user_photo", "", "is_vip", 0,
                "score", String.format(Locale.US, "%.1f", c.score), "result", resultName(c.resultId), "result_id", c.resultId,
                "content", c.content, "create_date", c.date.toLocalDate().toString(), "praise_count", c.likes.size(),
                "is_useful", c.likes.contains(u.id) ? 1 : 0, "answer_count", c.replies.size(), "replys", replys);
    }

    List<JSONObject> preview(int productId, User u, int n) {
        List<JSONObject> list = new ArrayList<>();
        for (Comment c : of(productId, 0)) {
            if (list.size() < n) list.add(item(c, u));
        }
        return list;
    }

    JSONObject replyItem(Comment r, User u) {
        return o("id", r.id, "username", r.username, "parent_username", r.parentUsername, "user_photo", "",
                "content", r.content, "create_date", r.date.toLocalDate().toString(), "use_count", String.valueOf(r.likes.size()),
                "is_useful", r.likes.contains(u.id) ? 1 : 0);
    }

    static JSONObject like(Set<Integer> likes, User u, boolean on) {
        if (on) likes.add(u.id);
        else likes.remove(u.id);
        return ok(o("is_useful", on ? 1 : 0, "use_count", likes.size()));
    }

    void register() {
        s.route("GET", "/v3/comment/score", r -> {
            int pid = r.i("productId", -1);
            JSONObject d = scoreOf(pid);
            JSONArray results = new JSONArray();
            results.add(o("result_id", 0, "result_name", "全部", "result_count", of(pid, 0).size()));
            for (Object x : s.seedList("comment_results")) {
                int id = ((JSONObject) x).getIntValue("result_id");
                results.add(o("result_id", id, "result_name", resultName(id), "result_count", of(pid, id).size()));
            }
            d.put("result_list", results);
            return ok(d);
        });
        s.route("GET", "/v4/comment/comments", r -> {
            List<JSONObject> items = new ArrayList<>();
            for (Comment c : of(r.i("productId", -1), r.i("resultId", 0))) items.add(item(c, r.user()));
            return ok(page(items, r.i("pageSize", 1), 10));
        });
        s.route("GET", "/v4/comment/hots", r -> {
            List<Comment> list = of(r.i("productId", -1), r.i("resultId", 0));
            list.removeIf(c -> c.likes.isEmpty());
            list.sort(Comparator.comparing((Comment c) -> c.likes.size()).reversed());
            List<JSONObject> items = new ArrayList<>();
            for (Comment c : list.subList(0, Math.min(3, list.size()))) items.add(item(c, r.user()));
            return items.isEmpty() ? none() : ok(o("pageCount", 1, "list", items));
        });
        StubServer.Route likeComment = r -> {
            Comment c = find(r.i("commentId", -1));
            return c == null ? err(1001, "评论不存在") : like(c.likes, r.me(), r.method.equals("POST"));
        };
        s.route("POST", "/v1/comment/useful", likeComment);
        s.route("DELETE", "/v1/comment/useful", likeComment);
        StubServer.Route likeReply = r -> {
            Comment c = findReply(r.i("replyId", -1));
            return c == null ? err(1001, "回复不存在") : like(c.likes, r.me(), r.method.equals("POST"));
        };
        s.route("POST", "/v1/reply/useful", likeReply);
        s.route("DELETE", "/v1/reply/useful", likeReply);
        s.route("POST", "/v2/reply", r -> {
            Comment c = find(r.i("commentId", -1));
            if (c == null) return err(1001, "评论不存在");
            if (r.s("content").isEmpty()) return err(1002, "回复内容不能为空");
            Comment parent = r.s("parentReplyId").isEmpty() ? null : findReply(r.i("parentReplyId", -1));
            Comment reply = new Comment();
            reply.id = s.idSource.next();
            reply.userId = r.me().id;
            reply.username = name(r.me());
            reply.content = r.s("content");
            reply.parentUsername = parent != null ? parent.username : "";
            c.replies.add(reply);
            return ok(o("id", reply.id));
        });
        s.route("GET", "/v2/reply/replys", r -> {
            Comment c = find(r.i("commentId", -1));
            if (c == null) return err(1001, "评论不存在");
            List<Comment> replies = new ArrayList<>(c.replies);
            if (r.i("replyType", 0) == 1) replies.sort(Comparator.comparing((Comment x) -> x.likes.size()).reversed());
            else replies.sort(Comparator.comparing((Comment x) -> x.date).reversed());
            List<JSONObject> items = new ArrayList<>();
            for (Comment x : replies) items.add(replyItem(x, r.user()));
            JSONObject d = item(c, r.user());
            d.put("use_count", String.valueOf(c.likes.size()));
            d.put("reply_count", c.replies.size());
            d.put("replys", page(items, r.i("pageSize", 1), r.i("pageNum", 10)));
            return ok(d);
        });
        s.route("GET", "/v3/comment/before", r -> {
            JSONObject p = s.seedItem("products", "platform_product_id", r.i("productId", -1));
            if (p == null) return err(1001, "产品不存在");
            Comment mine = mine(p.getIntValue("platform_product_id"), r.user());
            JSONObject d = o("platform_id", p.getIntValue("platform_id"), "platform_product_id", p.getIntValue("platform_product_id"),
                    "platform_product_name", p.getString("platform_product_name"), "product_logo", p.getString("product_logo"),
                    "loan_min", p.getDoubleValue("loan_min"), "loan_max", p.getDoubleValue("loan_max"),
                    "result_list", s.seedList("comment_results"), "apply_time_list", s.seedList("apply_times"));
            if (mine != null) {
                d.put("result", mine.resultId);
                d.put("loan_money", mine.loanMoney);
                d.put("apply_time", mine.applyTime);
                d.put("experience", mine.score);
                d.put("content", mine.content);
            }
            return ok(d);
        });
        s.route("POST", "/v4/comment", r -> {
            JSONObject p = s.seedItem("products", "platform_product_id", r.i("productId", -1));
            float score;
            try {
                score = Float.parseFloat(r.s("experience"));
            } catch (NumberFormatException e) {
                score = 0;
            }
            if (p == null) return err(1001, "产品不存在");
            if (r.s("content").isEmpty()) return err(1002, "评论内容不能为空");
            if (score < 1 || score > 5) return err(1002, "请给产品评分");
            if (s.seedItem("comment_results", "result_id", r.i("resultId", -1)) == null) return err(1002, "请选择申请结果");
            Comment c = mine(p.getIntValue("platform_product_id"), r.me());
            if (c == null) {
                c = new Comment();
                c.id = s.idSource.next();
                c.productId = p.getIntValue("platform_product_id");
                c.userId = r.user().id;
                all.add(c);
            }
            c.username = name(r.user());
            c.score = score;
            c.resultId = r.i("resultId", 0);
            c.loanMoney = r.s("loanMoney");
            c.applyTime = r.s("applyTime");
            c.content = r.s("content");
            c.date = LocalDateTime.now();
            return ok(o("id", c.id));
        });
    }

    Comment mine(int productId, User u) {
        for (Comment c : all) {
            if (c.productId == productId && c.userId == u.id) return c;
        }
        return null;
    }
}
