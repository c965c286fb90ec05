package com.garlavio.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Product endpoints of the backend stand-in: the showcase (lists, detail, recommendations, search),
 * reviews ("evaluate": list with rating summary, save, like, block, report, delete), the want / don't-want
 * vote of unreleased products with its comments and replies, and the goods (shop items) a post can link.
 */
final class ProductApi {
    private ProductApi() {
    }

    static void register(Map<String, StubServer.Route> r) {
        r.put("/api/community/product/list", c -> {
            String category = c.str("categoryCode");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject p : c.store.products.values()) {
                if (category == null || category.isEmpty() || category.equals(Json.str(p, "categoryCode"))) {
                    list.add(product(p));
                }
            }
            return Replies.page(c, list);
        });
        r.put("/api/community/product/recommend/list", c -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject p : c.store.products.values()) {
                if (Json.bool(p, "recommended")) {
                    list.add(product(p));
                }
            }
            return Replies.page(c, list);
        });
        r.put("/api/community/product/search/queryList", c -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject p : c.store.products.values()) {
                if (CommunityApi.matches(CommunityApi.query(c), Json.str(p, "title"), Json.str(p, "highlights"), Json.str(p, "introduce"))) {
                    list.add(product(p));
                }
            }
            return Replies.page(c, list);
        });
        r.put("/api/community/product/detail", c -> {
            JsonObject p = c.store.products.get(c.str("id") != null ? c.str("id") : c.str("productId"));
            return p == null ? Replies.fail(-2, "no such product") : Replies.ok(product(p));
        });

        r.put("/api/community/product/evaluate/list", ProductApi::reviewList);
        r.put("/api/community/auth/product/evaluate/save", ProductApi::saveReview);
        r.put("/api/community/auth/product/evaluate/like", c -> {
            JsonObject review = c.store.reviews.get(c.str("evaluateId"));
            if (review == null) {
                return Replies.fail(-2, "no such review");
            }
            if (c.store.reviewLikes.computeIfAbsent(c.str("evaluateId"), k -> new LinkedHashSet<>()).add(c.userId())) {
                c.store.notify(Json.str(review, "userId"), c.user, "liked your review", Json.str(review, "content"), "NOTIFICATION", null);
            }
            return Replies.ok();
        });
        r.put("/api/community/auth/product/evaluate/dislike", c -> {
            c.store.reviewLikes.getOrDefault(c.str("evaluateId"), new HashSet<>()).remove(c.userId());
            return Replies.ok();
        });
        r.put("/api/community/auth/product/evaluate/block", c -> {
            if (!c.store.reviews.containsKey(c.str("evaluateId"))) {
                return Replies.fail(-2, "no such review");
            }
            c.user.blockedReviews.add(c.str("evaluateId"));
            return Replies.ok();
        });
        r.put("/api/community/auth/product/evaluate/report", c -> c.store.reviews.containsKey(c.str("evaluateId"))
                ? AccountApi.report(c, "REVIEW", c.str("evaluateId")) : Replies.fail(-2, "no such review"));
        r.put("/api/community/auth/product/evaluate/delete", c -> {
            JsonObject review = c.store.reviews.get(c.str("evaluateId"));
            if (review == null || !c.userId().equals(Json.str(review, "userId"))) {
                return Replies.fail(-2, "you can only delete your own reviews");
            }
            c.store.reviews.remove(c.str("evaluateId"));
            return Replies.ok();
        });

        r.put("/api/community/product/vote/detail", ProductApi::voteDetail);
        r.put("/api/community/auth/product/vote/addComment", ProductApi::vote);
        r.put("/api/community/auth/product/vote/editComment", c -> {
            JsonObject vc = c.store.voteComments.get(c.str("commentId"));
            if (vc == null || !c.userId().equals(Json.str(vc, "userId"))) {
                return Replies.fail(-2, "you can only edit your own comments");
            }
            if (c.str("commentContent") != null) {
                vc.addProperty("commentContent", c.str("commentContent"));
            }
            return Replies.ok();
        });
        r.put("/api/community/auth/product/vote/replyComment", ProductApi::reply);
        r.put("/api/community/product/vote/replyList", c -> {
            JsonObject vc = c.store.voteComments.get(c.str("commentId"));
            if (vc == null) {
                return Replies.fail(-2, "no such comment");
            }
            JsonObject out = voteComment(c, vc, true);
            List<JsonObject> replies = replies(c, Json.str(vc, "commentId"));
            JsonObject paged = Replies.page(c, replies);
            out.add("replyList", paged.getAsJsonObject("data").get("list"));
            JsonObject reply = Replies.ok(out);
            reply.add("page", paged.get("page"));
            return reply;
        });
        r.put("/api/community/product/vote/commentList", c -> Replies.page(c, ordered(c, topComments(c, c.str("productId"), false))));
        r.put("/api/community/product/vote/noUseCommentList", c -> Replies.page(c, topComments(c, c.str("productId"), true)));
        r.put("/api/community/auth/product/vote/commentLike", c -> likeVoteComment(c, true));
        r.put("/api/community/auth/product/vote/commentDislike", c -> likeVoteComment(c, false));
        r.put("/api/community/auth/product/vote/commentBlock", c -> {
            if (!c.store.voteComments.containsKey(c.str("commentId"))) {
                return Replies.fail(-2, "no such comment");
            }
            c.user.blockedVoteComments.add(c.str("commentId"));
            return Replies.ok();
        });
        r.put("/api/community/auth/product/vote/commentReport", c -> c.store.voteComments.containsKey(c.str("commentId"))
                ? AccountApi.report(c, "VOTE_COMMENT", c.str("commentId")) : Replies.fail(-2, "no such comment"));
        r.put("/api/community/auth/product/vote/delComment", c -> {
            JsonObject vc = c.store.voteComments.get(c.str("commentId"));
            if (vc == null || !c.userId().equals(Json.str(vc, "userId"))) {
                return Replies.fail(-2, "you can only delete your own comments");
            }
            c.store.voteComments.values().removeIf(o -> c.str("commentId").equals(Json.str(o, "parentId")));
            c.store.voteComments.remove(c.str("commentId"));
            return Replies.ok();
        });

        r.put("/api/community/auth/goods/goodsClassify", c -> Replies.list(AccountApi.objects(c.store.list("goodsClassify"))));
        r.put("/api/community/auth/goods/goodsRelatedList", c -> {
            String classify = c.str("classifyCode");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject g : c.store.goods) {
                if ((classify == null || classify.equals(Json.str(g, "classifyCode")))
                        && CommunityApi.matches(c.str("searchContent"), Json.str(g, "goodsName"), Json.str(g, "goodsCode"))) {
                    JsonObject out = g.deepCopy();
                    out.remove("classifyCode");
                    list.add(out);
                }
            }
            return Replies.page(c, list);
        });
    }

    private static JsonObject product(JsonObject p) {
        JsonObject out = p.deepCopy();
        out.remove("recommended");
        return out;
    }

    // ---- reviews

    private static JsonObject reviewList(Call c) {
        String productId = c.str("productId");
        if (productId == null || !c.store.products.containsKey(productId)) {
            return Replies.fail(-2, "no such product");
        }
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject review : c.store.reviews.values()) {
            if (productId.equals(Json.str(review, "productId")) && visibleReview(c, review)) {
                all.add(review);
            }
        }
        Set<String> ratings = new HashSet<>();
        if (c.str("ratings") != null) {
            for (String s : c.str("ratings").split("[^0-9]+")) {
                if (!s.isEmpty()) {
                    ratings.add(s);
                }
            }
        }
        String specs = c.str("specs");
        List<JsonObject> chosen = new ArrayList<>();
        for (JsonObject review : all) {
            if (!ratings.isEmpty() && !ratings.contains(Json.str(review, "rating"))) {
                continue;
            }
            if (specs != null && !specs.isEmpty() && !hasSpecs(review, specs)) {
                continue;
            }
            chosen.add(review(c, review));
        }
        String order = c.str("orderCode") == null ? "" : c.str("orderCode").toUpperCase(Locale.ROOT);
        Comparator<JsonObject> byTime = Comparator.comparingLong(o -> Json.num(o, "createTime", 0));
        chosen.sort(order.contains("OLDEST") ? byTime : (order.contains("LIKE") || order.contains("HOT")
                ? Comparator.comparingLong((JsonObject o) -> Json.num(o, "likeCount", 0)).thenComparing(byTime) : byTime).reversed());
        JsonObject reply = Replies.page(c, chosen);
        JsonObject data = reply.getAsJsonObject("data");
        double sum = 0;
        boolean mine = false;
        for (JsonObject review : all) {
            sum += Json.num(review, "rating", 0);
            mine |= Json.str(review, "userId").equals(c.userId());
        }
        data.addProperty("evaluateCount", all.size());
        data.addProperty("evaluateRating", all.isEmpty() ? "0" : String.format(Locale.ROOT, "%.1f", sum / all.size()));
        data.addProperty("isEvaluate", mine);
        return reply;
    }

    // "specs" holds "name:value" pairs or plain values, separated by commas
    private static boolean hasSpecs(JsonObject review, String specs) {
        for (String want : specs.split(",")) {
            String value = want.contains(":") ? want.substring(want.indexOf(':') + 1).trim() : want.trim();
            boolean found = value.isEmpty();
            for (JsonElement s : Json.arr(review, "specsList")) {
                found |= value.equalsIgnoreCase(Json.str(s.getAsJsonObject(), "value"));
            }
            if (!found) {
                return false;
            }
        }
        return true;
    }

    private static boolean visibleReview(Call c, JsonObject review) {
        if (c.user == null) {
            return true;
        }
        Store.Account author = c.store.account(Json.str(review, "userId"));
        return !c.user.blockedReviews.contains(Json.str(review, "id")) && !c.user.blocked.contains(Json.str(review, "userId"))
                && (author == null || !author.blocked.contains(c.userId()));
    }

    /** com.garlavio.data.Review with its like count and the viewer's like. */
    private static JsonObject review(Call c, JsonObject review) {
        JsonObject out = review.deepCopy();
        Set<String> likes = c.store.reviewLikes.getOrDefault(Json.str(review, "id"), Set.of());
        out.addProperty("likeCount", likes.size());
        out.addProperty("isEvaluateLike", c.user != null && likes.contains(c.userId()));
        Store.Account a = c.store.account(Json.str(review, "userId"));
        if (a != null) {
            out.addProperty("userNickName", Json.str(a.info, "nickName"));
            out.addProperty("userAvatarUrl", Json.str(a.info, "avatarUrl"));
            out.addProperty("userIdentityType", Json.str(a.info, "identityType"));
        }
        int count = 0;
        for (JsonObject other : c.store.reviews.values()) {
            if (Json.str(review, "userId").equals(Json.str(other, "userId"))) {
                count++;
            }
        }
        out.addProperty("evaluateCount", count);
        return out;
    }

    private static JsonObject saveReview(Call c) {
        JsonObject form;
        try {
            String raw = c.str("evaluateSaveJson");
            form = raw == null ? c.data : Json.obj(JsonParser.parseString(URLDecoder.decode(raw, "UTF-8")));
        } catch (UnsupportedEncodingException | RuntimeException e) {
            return Replies.fail(-2, "evaluateSaveJson is not valid");
        }
        String productId = Json.str(form, "productId");
        if (productId == null || !c.store.products.containsKey(productId)) {
            return Replies.fail(-2, "no such product");
        }
        long rating = Json.num(form, "rating", 0);
        if (rating < 1 || rating > 5) {
            return Replies.fail(-2, "the rating must be 1 to 5 stars");
        }
        String content = Json.str(form, "content", "");
        if (content.trim().isEmpty() && Json.arr(form, "evaluateExtraList").size() == 0) {
            return Replies.fail(-2, "the review is empty");
        }
        JsonObject review = new JsonObject();
        String id = c.store.newId();
        review.addProperty("id", Long.parseLong(id));
        review.addProperty("productId", Long.parseLong(productId));
        review.addProperty("userId", c.userId());
        review.addProperty("content", content);
        review.addProperty("rating", Long.toString(rating));
        review.addProperty("createTime", System.currentTimeMillis());
        review.addProperty("status", "NORMAL");
        JsonArray extras = new JsonArray();
        for (JsonElement e : Json.arr(form, "evaluateExtraList")) {
            extras.add(Json.obj(e));
        }
        review.add("evaluateExtraList", extras);
        JsonArray specs = new JsonArray();
        for (JsonElement e : Json.arr(form, "specsList")) {
            specs.add(Json.obj(e));
        }
        review.add("specsList", specs);
        c.store.reviews.put(id, review);
        return Replies.ok(review(c, review));
    }

    // ---- the want / don't-want vote

    private static JsonObject voteDetail(Call c) {
        JsonObject p = c.store.products.get(c.str("productId"));
        if (p == null) {
            return Replies.fail(-2, "no such product");
        }
        Map<String, String> votes = c.store.votes.getOrDefault(Json.str(p, "productId"), Map.of());
        int want = 0;
        for (String v : votes.values()) {
            want += "WANT".equals(v) ? 1 : 0;
        }
        int notWant = votes.size() - want;
        JsonObject data = new JsonObject();
        data.addProperty("voteTitle", Json.str(p, "title"));
        data.addProperty("wantCount", want);
        data.addProperty("notWantCount", notWant);
        data.addProperty("wantPercentage", votes.isEmpty() ? "0%" : Math.round(want * 100.0 / votes.size()) + "%");
        data.addProperty("notWantPercentage", votes.isEmpty() ? "0%" : (100 - Math.round(want * 100.0 / votes.size())) + "%");
        String mine = c.user == null ? null : votes.get(c.userId());
        data.addProperty("currentUserIsVote", mine != null);
        data.addProperty("currentUserVoteResult", mine == null ? "NONE" : mine);
        data.add("voteCommentList", Json.array(topComments(c, Json.str(p, "productId"), false)));
        data.addProperty("noUseCommentCount", topComments(c, Json.str(p, "productId"), true).size());
        return Replies.ok(data);
    }

    private static JsonObject vote(Call c) {
        String productId = c.str("productId");
        JsonObject p = c.store.products.get(productId);
        if (p == null) {
            return Replies.fail(-2, "no such product");
        }
        String choice = c.str("voteChoose");
        if (!"WANT".equals(choice) && !"NOT_WANT".equals(choice)) {
            return Replies.fail(-2, "choose WANT or NOT_WANT");
        }
        c.store.votes.computeIfAbsent(Json.str(p, "productId"), k -> new LinkedHashMap<>()).put(c.userId(), choice);
        String content = c.str("commentContent");
        if (content != null && !content.trim().isEmpty()) {
            JsonObject vc = new JsonObject();
            vc.addProperty("commentId", c.store.newId());
            vc.addProperty("productId", Json.num(p, "productId", 0));
            vc.addProperty("userId", c.userId());
            vc.addProperty("commentContent", content);
            vc.addProperty("commentType", choice);
            vc.addProperty("commentTime", System.currentTimeMillis());
            c.store.voteComments.put(Json.str(vc, "commentId"), vc);
        }
        return Replies.ok();
    }

    private static JsonObject reply(Call c) {
        JsonObject parent = c.store.voteComments.get(c.str("commentId"));
        String content = c.str("commentContent");
        if (parent == null) {
            return Replies.fail(-2, "no such comment");
        }
        if (content == null || content.trim().isEmpty()) {
            return Replies.fail(-2, "the reply is empty");
        }
        String root = Json.str(parent, "parentId") != null ? Json.str(parent, "parentId") : Json.str(parent, "commentId");
        JsonObject vc = new JsonObject();
        vc.addProperty("commentId", c.store.newId());
        vc.add("productId", parent.get("productId"));
        vc.addProperty("userId", c.userId());
        vc.addProperty("commentContent", content);
        vc.addProperty("commentType", "REPLY");
        vc.addProperty("parentId", root);
        vc.addProperty("toUserId", Json.str(parent, "userId"));
        vc.addProperty("commentTime", System.currentTimeMillis());
        c.store.voteComments.put(Json.str(vc, "commentId"), vc);
        c.store.notify(Json.str(parent, "userId"), c.user, "replied to your comment", content, "NOTIFICATION", null);
        return Replies.ok(voteComment(c, vc, false));
    }

    private static JsonObject likeVoteComment(Call c, boolean like) {
        String id = c.str("commentId");
        JsonObject vc = c.store.voteComments.get(id);
        if (vc == null) {
            return Replies.fail(-2, "no such comment");
        }
        Set<String> likes = c.store.voteCommentLikes.computeIfAbsent(id, k -> new LinkedHashSet<>());
        Set<String> dislikes = c.store.voteCommentDislikes.computeIfAbsent(id, k -> new LinkedHashSet<>());
        if (like) {
            dislikes.remove(c.userId());
            if (likes.add(c.userId())) {
                c.store.notify(Json.str(vc, "userId"), c.user, "liked your comment", Json.str(vc, "commentContent"), "NOTIFICATION", null);
            }
        } else {
            likes.remove(c.userId());
            dislikes.add(c.userId());
        }
        return Replies.ok();
    }

    private static boolean visibleComment(Call c, JsonObject vc) {
        if (c.user == null) {
            return true;
        }
        Store.Account author = c.store.account(Json.str(vc, "userId"));
        return !c.user.blockedVoteComments.contains(Json.str(vc, "commentId")) && !c.user.blocked.contains(Json.str(vc, "userId"))
                && (author == null || !author.blocked.contains(c.userId()));
    }

    // A comment is "no use" (folded away) when more people marked it unhelpful than liked it
    private static boolean noUse(Call c, JsonObject vc) {
        String id = Json.str(vc, "commentId");
        return c.store.voteCommentDislikes.getOrDefault(id, Set.of()).size() > c.store.voteCommentLikes.getOrDefault(id, Set.of()).size();
    }

    private static List<JsonObject> topComments(Call c, String productId, boolean noUse) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject vc : c.store.voteComments.values()) {
            if (productId != null && productId.equals(Json.str(vc, "productId")) && Json.str(vc, "parentId") == null
                    && visibleComment(c, vc) && noUse(c, vc) == noUse) {
                list.add(voteComment(c, vc, true));
            }
        }
        list.sort(Comparator.comparingLong((JsonObject o) -> Json.num(o, "commentTime", 0)).reversed());
        return list;
    }

    // orderCode: POPULAR_DESC (most liked first), COMMENT_TIME_ASC (oldest first), else newest first
    private static List<JsonObject> ordered(Call c, List<JsonObject> list) {
        String order = c.str("orderCode") == null ? "" : c.str("orderCode");
        if (order.equals("COMMENT_TIME_ASC")) {
            Collections.reverse(list);
        } else if (order.equals("POPULAR_DESC")) {
            list.sort(Comparator.comparingLong((JsonObject o) -> Json.num(o, "likeCount", 0)).reversed());
        }
        return list;
    }

    private static List<JsonObject> replies(Call c, String commentId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject vc : c.store.voteComments.values()) {
            if (commentId.equals(Json.str(vc, "parentId")) && visibleComment(c, vc)) {
                list.add(voteComment(c, vc, false));
            }
        }
        list.sort(Comparator.comparingLong(o -> Json.num(o, "commentTime", 0)));
        return list;
    }

    /** com.garlavio.data.VoteComment; a top comment lists its first two replies and counts the rest. */
    private static JsonObject voteComment(Call c, JsonObject vc, boolean withReplies) {
        JsonObject out = new JsonObject();
        String id = Json.str(vc, "commentId");
        out.addProperty("commentId", id);
        out.addProperty("productId", Json.num(vc, "productId", 0));
        out.addProperty("commentContent", Json.str(vc, "commentContent"));
        out.addProperty("commentType", Json.str(vc, "commentType"));
        out.addProperty("commentTime", Json.num(vc, "commentTime", 0));
        out.addProperty("parentId", Json.str(vc, "parentId"));
        Store.Account a = c.store.account(Json.str(vc, "userId"));
        out.addProperty("userId", Json.str(vc, "userId"));
        if (a != null) {
            out.addProperty("userUid", Json.str(a.info, "uid"));
            out.addProperty("userNickName", Json.str(a.info, "nickName"));
            out.addProperty("userAvatarUrl", Json.str(a.info, "avatarUrl"));
        }
        Store.Account to = c.store.account(Json.str(vc, "toUserId"));
        if (to != null) {
            out.addProperty("toUserId", to.userId);
            out.addProperty("toUserUid", Json.str(to.info, "uid"));
            out.addProperty("toUserNickName", Json.str(to.info, "nickName"));
            out.addProperty("toUserAvatarUrl", Json.str(to.info, "avatarUrl"));
        }
        String result = c.store.votes.getOrDefault(Json.str(vc, "productId"), Map.of()).get(Json.str(vc, "userId"));
        out.addProperty("voteResult", result == null ? "NONE" : result);
        Set<String> likes = c.store.voteCommentLikes.getOrDefault(id, Set.of());
        out.addProperty("likeCount", likes.size());
        out.addProperty("currentUserIsLike", c.user != null && likes.contains(c.userId()));
        if (withReplies) {
            List<JsonObject> replies = replies(c, id);
            out.add("replyList", Json.array(replies.subList(0, Math.min(2, replies.size()))));
            out.addProperty("moreReplyCount", Math.max(0, replies.size() - 2));
        }
        return out;
    }
}
