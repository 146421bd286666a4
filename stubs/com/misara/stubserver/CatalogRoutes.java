// Stand-in server routes for login, SMS, certification, config, versions, news and the loan products with their calculator.
package com.misara.stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

import static com.misara.stubserver.StubServer.err;
import static com.misara.stubserver.StubServer.fmt;
import static com.misara.stubserver.StubServer.none;
import static com.misara.stubserver.StubServer.o;
import static com.misara.stubserver.StubServer.ok;
import static com.misara.stubserver.StubServer.page;

class CatalogRoutes {
    private final StubServer s;
    /** A 1x1 grey PNG for every logo and banner. */
    static final byte[] PNG = java.util.Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGOYOXMmAAOaAcwPZWQaAAAAAElFTkSuQmCC");

    CatalogRoutes(StubServer s) {
        this.s = s;
    }

    /** Seed links that start with "/" point at this server. */
    String abs(String link) {
        return link != null && link.startsWith("/") ? "http://127.0.0.1:" + s.getPort() + link : link;
    }

    JSONObject product(StubServer.Req r) {
        return s.seedItem("products", "platform_product_id", r.i("productId", -1));
    }

    static String mask(String idcard) {
        return idcard == null || idcard.length() < 8 ? idcard : idcard.substring(0, 4) + "**********" + idcard.substring(idcard.length() - 4);
    }

    JSONObject certInfo(User u) {
        return o("realname", u.realname, "idcard", mask(u.idcard), "is_realname", u.certified, "is_user_fake_realname", u.fakeCertified);
    }

    /** A product as the product lists show it. */
    JSONObject listItem(JSONObject p) {
        JSONObject x = new JSONObject(true);
        for (String k : new String[]{"platform_product_id", "platform_id", "platform_product_name", "product_introduct",
                "product_logo", "interest_alg", "interest_rate", "quota", "term", "is_tag", "tag_name", "success_count",
                "is_vip_product", "mobile", "productType", "total_today_count", "total_today_people", "fast_time",
                "is_dim_product", "loan_speed", "type_nid", "is_preference", "avg_quota", "min_rate", "rate_des"}) {
            x.put(k, p.get(k));
        }
        return x;
    }

    JSONObject productList(List<JSONObject> items, int page, int size) {
        int vip = 0;
        for (JSONObject p : items) vip += p.getIntValue("is_vip_product");
        JSONObject data = page(items, page, size);
        data.put("bottom_des", "没有更多产品了");
        data.put("product_diff_count", items.size() - vip);
        data.put("product_vip_count", vip);
        data.put("list_sign", 1);
        return data;
    }

    /** Days in a term as the app counts them (月 = 30, 年 = 360): "14天" 14, "3个月" 90, "1年" 360. */
    static int days(String term) {
        int n = Integer.parseInt(term.replaceAll("\\D", ""));
        return term.endsWith("月") ? n * 30 : term.endsWith("年") ? n * 360 : n;
    }

    /** Costs of borrowing amount over days: interest at the product's month (interest_alg 1, a started month counts whole) or day rate, a one-off fee. */
    JSONObject calculate(JSONObject p, BigDecimal amount, int days) {
        JSONObject calc = p.getJSONObject("calc");
        BigDecimal rate = calc.getBigDecimal("rate"), feeRate = calc.getBigDecimal("service_rate");
        boolean monthly = p.getIntValue("interest_alg") == 1;
        int period = monthly ? (days + 29) / 30 : days;
        BigDecimal interest = amount.multiply(rate).multiply(BigDecimal.valueOf(period)).setScale(2, RoundingMode.HALF_UP);
        BigDecimal fee = amount.multiply(feeRate).setScale(2, RoundingMode.HALF_UP);
        BigDecimal total = amount.add(interest);
        BigDecimal each = monthly ? total.divide(BigDecimal.valueOf(period), 2, RoundingMode.HALF_UP) : total;
        JSONArray cost = new JSONArray();
        cost.add(o("name", "利息", "value", fmt(interest) + "元"));
        cost.add(o("name", "服务费", "value", fmt(fee) + "元"));
        cost.add(o("name", monthly ? "月利率" : "日利率", "value", rate.multiply(BigDecimal.valueOf(100)).stripTrailingZeros().toPlainString() + "%"));
        JSONArray totals = new JSONArray();
        totals.add(o("name", "总还款(元)", "value", fmt(total)));
        totals.add(o("name", "到账金额(元)", "value", fmt(amount.subtract(fee))));
        totals.add(o("name", "利息及费用(元)", "value", fmt(interest.add(fee))));
        totals.add(o("name", monthly ? "每月还款(元)" : "到期还款(元)", "value", fmt(each)));
        return o("cost", cost, "total", totals);
    }

    void register() {
        // ---- login, SMS, certification ----
        s.route("POST", "/v1/sms/register", r -> {
            String phone = r.s("mobile");
            if (!phone.matches("1\\d{10}")) return err(2001, "请输入正确的手机号");
            s.sendSms(phone);
            return ok(o("sign", Integer.toHexString(phone.hashCode())));
        });
        s.route("POST", "/v1/auth/quick/register", r -> {
            String phone = r.s("mobile");
            String token = s.login(phone, r.s("code"));
            if (token == null) return err(2002, "验证码错误");
            User u = s.userFor(token);
            return ok(o("indent", 0, "user_name", u.name, "username", u.name, "accessToken", token, "activated", 1,
                    "sex", "男", "realname", u.realname, "user_photo", "", "is_identity", u.certified, "sd_user_id", u.id,
                    "mobile", phone, "is_username", 1, "flag", 1, "is_realname", u.certified,
                    "is_user_fake_realname", u.fakeCertified));
        });
        s.route("GET", "/v1/users/identity/certifica", r -> ok(certInfo(r.me())));
        StubServer.Route certify = r -> {
            String name = r.s("realname"), id = r.s("idcard").toUpperCase();
            if (!name.matches("[\\u4e00-\\u9fa5·]{2,15}")) return err(2003, "请输入正确的姓名");
            if (!id.matches("\\d{17}[\\dX]")) return err(2004, "请输入正确的身份证号");
            User u = r.me();
            u.realname = name;
            u.idcard = id;
            if (r.path.contains("oneloan")) u.fakeCertified = 1;
            else u.certified = 1;
            return ok(certInfo(u));
        };
        s.route("POST", "/v1/users/identity/certifica", certify);
        s.route("POST", "/v1/users/identity/oneloan/certifica", certify);

        // ---- config, versions, news ----
        s.route("GET", "/v1/config/appkey", r -> ok(s.seed.getJSONObject("app_keys")));
        s.route("GET", "/v1/config/ios/pending", r -> ok(o("status", 0, "is_pending", 0)));
        s.route("POST", "/v1/data/activeuser", r -> ok(null));
        s.route("GET", "/v1/versions/android", r -> {
            JSONObject newest = null;
            boolean force = false;
            for (Object x : s.seedList("versions")) {
                JSONObject v = (JSONObject) x;
                if (newer(v.getString("version_code"), r.s("versionName"))) {
                    force |= v.getBooleanValue("force");
                    if (newest == null || newer(v.getString("version_code"), newest.getString("version_code"))) newest = v;
                }
            }
            if (newest == null) return ok(o("version_code", r.s("versionName"), "app_url", "", "upgrade_point", "", "is_upload", 0));
            return ok(o("version_code", newest.getString("version_code"), "app_url", abs(newest.getString("app_url")),
                    "upgrade_point", newest.getString("upgrade_point"), "is_upload", force ? 2 : 1));
        });
        s.route("GET", "/apk/*", r -> ("APK stand-in " + r.path + "\n").getBytes("UTF-8"));
        s.route("GET", "/img/*", r -> PNG);
        s.route("GET", "/v1/banners/new", r -> {
            JSONObject n = s.seedItem("news", "id", r.i("newsId", -1));
            if (n == null) return err(1001, "资讯不存在");
            return ok(o("id", n.getIntValue("id"), "title", n.getString("title"), "footer_img_h5_link", abs(n.getString("footer_img_h5_link")), "sign", n.getIntValue("sign")));
        });
        s.route("VIEW", "/view/news", r -> {
            JSONObject n = s.seedItem("news", "id", r.i("id", -1));
            return n == null ? Pages.page("资讯", "<p>资讯不存在</p>") : Pages.page(n.getString("title"), "<p>" + Pages.esc(n.getString("content")) + "</p>");
        });
        s.route("VIEW", "/view/users/identity/use", r -> Pages.page(r.s("agreement") + "用户协议",
                "<p>" + Pages.esc(s.seed.getJSONObject("config").getString("agreement").replace("{app}", r.s("agreement"))) + "</p>"));

        // ---- products ----
        s.route("GET", "/v4/products/detail", r -> {
            JSONObject p = product(r);
            if (p == null) return none();
            JSONObject d = new JSONObject(true);
            d.putAll(p);
            d.remove("calc");
            d.put("quota", p.get("quota_list"));
            d.put("term", p.get("term_list"));
            d.put("h5_link", abs(p.getString("h5_link")));
            d.put("realname", r.user().realname);
            d.put("sign", 0);
            d.put("apply_button_text", "立即申请");
            return ok(d);
        });
        s.route("GET", "/v4/products/calculator", r -> {
            JSONObject p = product(r);
            if (p == null) return none();
            BigDecimal amount = r.money("loanMoney");
            // The app sends the term in days.
            int period = r.i("loanTimes", 0);
            if (amount == null || amount.signum() <= 0) amount = new BigDecimal(p.getString("loan_max"));
            // The detail page first shows period_max as the term.
            if (period <= 0) period = days(p.getString("period_max"));
            if (amount.compareTo(new BigDecimal(p.getString("loan_min"))) < 0 || amount.compareTo(new BigDecimal(p.getString("loan_max"))) > 0) {
                return err(3001, "借款金额需在" + p.getString("loan_min") + "-" + p.getString("loan_max") + "之间");
            }
            if (period > days(p.getString("period_max"))) return err(3002, "借款期限不能超过" + p.getString("period_max"));
            return ok(calculate(p, amount, period));
        });
        s.route("GET", "/v5/products/particular", r -> {
            JSONObject p = product(r);
            if (p == null) return none();
            int id = p.getIntValue("platform_product_id");
            List<JSONObject> like = new ArrayList<>();
            for (Object x : s.seedList("products")) {
                JSONObject q = (JSONObject) x;
                if (q.getIntValue("platform_product_id") != id) like.add(listItem(q));
            }
            JSONObject d = s.comments.scoreOf(id);
            d.put("comment_list", s.comments.preview(id, r.user(), 3));
            d.put("like_list", like.subList(0, Math.min(3, like.size())));
            return ok(d);
        });
        s.route("GET", "/v2/product/givebacks", r -> {
            JSONArray list = new JSONArray();
            for (Object x : s.seedList("products")) {
                if (((JSONObject) x).getBooleanValue("giveback")) list.add(listItem((JSONObject) x));
            }
            return list.isEmpty() ? none() : ok(list);
        });
        s.route("GET", "/v1/product/bill/specials", r -> {
            List<JSONObject> items = new ArrayList<>();
            for (Object x : s.seedList("products")) items.add(listItem((JSONObject) x));
            int page = r.i("pageSize", 1);
            return items.isEmpty() && page <= 1 ? none() : ok(productList(items, page, r.i("pageNum", 10)));
        });
        s.route("GET", "/v1/product/tag/matchs", r -> {
            // The other products that share a tag with the given product.
            JSONObject p = product(r);
            if (p == null) return none();
            List<JSONObject> items = new ArrayList<>();
            for (Object x : s.seedList("products")) {
                JSONArray tags = ((JSONObject) x).getJSONArray("tag_ids");
                if (x != p && tags != null && !java.util.Collections.disjoint(tags, p.getJSONArray("tag_ids"))) items.add(listItem((JSONObject) x));
            }
            return ok(productList(items, 1, Math.max(1, items.size())));
        });
        // is_authen: the product asks for real-name certification before applying.
        s.route("GET", "/v1/oauth/judge", r -> {
            JSONObject p = product(r);
            return ok(o("is_realname", r.user().certified, "is_authen", p == null ? 0 : p.getIntValue("is_authen")));
        });
        // is_list 1: the product takes no applications now; the app shows similar products instead.
        s.route("GET", "/v2/oauth/application", r -> {
            JSONObject p = product(r);
            if (p == null) return err(1001, "产品不存在");
            User u = r.me();
            u.applied.add(p.getIntValue("platform_product_id"));
            return ok(o("url", abs("/view/products/apply?productId=" + p.getIntValue("platform_product_id")),
                    "is_realname", u.certified, "is_authen", p.getIntValue("is_authen"), "is_list", p.getIntValue("is_list")));
        });
        s.route("POST", "/v1/credit/apply", r -> {
            JSONObject p = product(r);
            if (p == null) return err(1001, "产品不存在");
            r.me().applied.add(p.getIntValue("platform_product_id"));
            return ok(null);
        });
        s.route("VIEW", "/view/products/apply", r -> {
            JSONObject p = product(r);
            return Pages.page(p == null ? "申请" : p.getString("platform_product_name"), p == null ? "<p>产品不存在</p>"
                    : "<p>" + Pages.esc(p.getString("product_introduct")) + "</p><p>额度 " + p.getString("quota") + "，期限 " + p.getString("term")
                    + (p.getIntValue("interest_alg") == 1 ? "个月" : "天")
                    + "</p><button onclick=\"sd.sdCall('" + p.getString("mobile") + "')\">联系客服</button><button onclick=\"sd.sdClose()\">返回</button>");
        });
        s.route("VIEW", "/view/products/detail", r -> {
            JSONObject p = product(r);
            return Pages.page(p == null ? "产品" : p.getString("platform_product_name"), p == null ? "<p>产品不存在</p>" : "<p>" + Pages.esc(p.getString("product_introduct"))
                    + "</p><button onclick=\"sd.sdProductDetail('" + p.getIntValue("platform_product_id") + "')\">查看产品详情</button>");
        });
    }

    /** True if version a is newer than b ("1.2.0" > "1.1.9"). */
    static boolean newer(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int k = 0; k < Math.max(x.length, y.length); k++) {
            int p = k < x.length ? Integer.parseInt(x[k].replaceAll("\\D", "0")) : 0;
            int q = k < y.length && !y[k].isEmpty() ? Integer.parseInt(y[k].replaceAll("\\D", "0")) : 0;
            if (p != q) return p > q;
        }
        return false;
    }
}
