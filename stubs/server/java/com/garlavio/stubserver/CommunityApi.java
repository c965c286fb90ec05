/*
 * Each route that register installs reads the request through Call and the shared Store, and
 * answers through Replies. Feed routes pass a filter to posts(), which drops posts the caller
 * blocked or whose author blocked or is blocked by the caller, sorts pinned posts first and then
 * newest or most-liked first, and turns each post into a card. Comments are kept flat, linked by
 * parentId: comment() rebuilds the reply tree from childrenOf and descendants, and deleting a
 * comment also removes every reply beneath it. Search routes match the first request text field
 * found against titles, text and names, ignoring case.
 */
package com.garlavio.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Community endpoints of the backend stand-in: banners, categories, posts (feeds, detail, add, edit,
 * delete, likes, blocks, reports, history), comments with replies and likes, topics, challenges, groups,
 * upload URLs on this server, and search over what is stored. Likes, comments, replies and follows
 * leave a notification for the person they concern.
 */
final class CommunityApi {
    private CommunityApi() {
    }

    static void register(Map<String, StubServer.Route> r) {
        r.put("/api/community/banner/list", c -> {
            String type = c.str("type") == null || c.str("type").isEmpty() ? "COMMUNITY" : c.str("type");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject b : AccountApi.objects(c.store.list("communityBanners"))) {
                if (type.equals(Json.str(b, "type"))) {
                    list.add(b);
                }
            }
            return Replies.list(list);
        });
        r.put("/api/community/banner/discoveryList", c -> Replies.list(AccountApi.objects(c.store.list("discovery"))));
        r.put("/api/community/category/list", c -> Replies.list(AccountApi.objects(c.store.list("categories"))));

        r.put("/api/community/home/recommendedList", c -> posts(c, p -> c.str("topicId") == null || hasTopic(p, c.str("topicId")), sortOf(c)));
        r.put("/api/community/post/featureList", c -> posts(c, p -> Json.bool(p, "featured") || Json.bool(p, "isRecommended"), "LATEST"));
        r.put("/api/community/post/userList", c -> posts(c, p -> Json.str(p, "userId").equals(c.str("userId")), "LATEST"));
        r.put("/api/community/auth/myContent", c -> posts(c, p -> Json.str(p, "userId").equals(c.userId()), "LATEST"));
        r.put("/api/community/post/groupList", c -> posts(c, p -> c.str("groupId") != null && c.str("groupId").equals(Json.str(p, "groupId"))
                && (!Json.bool(c.data, "isRecommended") || Json.bool(p, "isRecommended") || Json.bool(p, "featured")), sortOf(c)));
        r.put("/api/community/topic/postList", c -> posts(c, p -> hasTopic(p, c.str("topicId")), sortOf(c)));
        r.put("/api/community/challenge/postList", c -> posts(c, p -> c.str("challengeId") != null && c.str("challengeId").equals(Json.str(p, "challengeId")), sortOf(c)));
        r.put("/api/community/auth/browse/history/postList", c -> {
            List<String> ids = new ArrayList<>(c.store.postHistory.getOrDefault(c.userId(), new LinkedHashSet<>()));
            List<JsonObject> list = new ArrayList<>();
            for (int i = ids.size() - 1; i >= 0; i--) {
                JsonObject p = c.store.posts.get(ids.get(i));
                if (p != null && visible(c, p)) {
                    list.add(postCard(c, p));
                }
            }
            return Replies.page(c, list);
        });
        r.put("/api/community/post/detail", CommunityApi::postDetail);
        r.put("/api/community/auth/post/add", c -> savePost(c, null));
        r.put("/api/community/auth/post/edit", c -> {
            JsonObject p = c.store.posts.get(c.str("postId"));
            if (p == null || !c.userId().equals(Json.str(p, "userId"))) {
                return Replies.fail(-2, "you can only edit your own posts");
            }
            return savePost(c, p);
        });
        r.put("/api/community/auth/post/delete", c -> {
            JsonObject p = c.store.posts.get(c.str("postId"));
            if (p == null || !c.userId().equals(Json.str(p, "userId"))) {
                return Replies.fail(-2, "you can only delete your own posts");
            }
            c.store.posts.remove(c.str("postId"));
            c.store.comments.values().removeIf(cm -> c.str("postId").equals(Json.str(cm, "postId")));
            return Replies.ok();
        });
        r.put("/api/community/auth/post/like", c -> {
            JsonObject p = c.store.posts.get(c.str("postId"));
            if (p == null) {
                return Replies.fail(-2, "no such post");
            }
            Map<String, String> likes = c.store.postLikes.computeIfAbsent(c.str("postId"), k -> new java.util.LinkedHashMap<>());
            if (likes.put(c.userId(), c.str("likeType") == null ? "DEFAULT" : c.str("likeType")) == null) {
                c.store.notify(Json.str(p, "userId"), c.user, "liked your post", title(p), "POST", Json.str(p, "postId"));
            }
            return Replies.ok();
        });
        r.put("/api/community/auth/post/dislike", c -> {
            Map<String, String> likes = c.store.postLikes.get(c.str("postId"));
            if (likes != null) {
                likes.remove(c.userId());
            }
            return Replies.ok();
        });
        r.put("/api/community/auth/block/post/save", c -> {
            if (!c.store.posts.containsKey(c.str("postId"))) {
                return Replies.fail(-2, "no such post");
            }
            c.user.blockedPosts.add(c.str("postId"));
            return Replies.ok();
        });
        r.put("/api/community/auth/report/reportPost", c -> AccountApi.report(c, "POST", c.str("postId")));
        r.put("/api/community/post/sharePost", c -> {
            JsonObject p = c.store.posts.get(c.str("postId"));
            if (p != null) {
                p.addProperty("shareCount", Json.num(p, "shareCount", 0) + 1);
            }
            return p == null ? Replies.fail(-2, "no such post") : Replies.ok();
        });

        r.put("/api/community/comment/list", CommunityApi::commentList);
        r.put("/api/community/comment/moreReply", c -> {
            JsonObject cm = c.store.comments.get(c.str("commentId"));
            if (cm == null) {
                return Replies.fail(-2, "no such comment");
            }
            JsonObject root = c.store.comments.get(rootOf(c, cm));
            return Replies.ok(comment(c, root, Integer.MAX_VALUE));
        });
        r.put("/api/community/auth/comment/add", CommunityApi::addComment);
        r.put("/api/community/auth/comment/delete", c -> {
            JsonObject cm = c.store.comments.get(c.str("commentId"));
            if (cm == null) {
                return Replies.fail(-2, "no such comment");
            }
            JsonObject post = c.store.posts.get(Json.str(cm, "postId"));
            if (!c.userId().equals(Json.str(cm, "userId")) && (post == null || !c.userId().equals(Json.str(post, "userId")))) {
                return Replies.fail(-2, "you can only delete your own comments");
            }
            Set<String> gone = new LinkedHashSet<>();
            gone.add(Json.str(cm, "commentId"));
            boolean more = true;
            while (more) {
                more = false;
                for (JsonObject other : c.store.comments.values()) {
                    if (gone.contains(Json.str(other, "parentId")) && gone.add(Json.str(other, "commentId"))) {
                        more = true;
                    }
                }
            }
            c.store.comments.keySet().removeAll(gone);
            return Replies.ok();
        });
        r.put("/api/community/auth/comment/like", c -> {
            JsonObject cm = c.store.comments.get(c.str("commentId"));
            if (cm == null) {
                return Replies.fail(-2, "no such comment");
            }
            if (c.store.commentLikes.computeIfAbsent(c.str("commentId"), k -> new LinkedHashSet<>()).add(c.userId())) {
                c.store.notify(Json.str(cm, "userId"), c.user, "liked your comment", Json.str(cm, "commentContent"), "POST", Json.str(cm, "postId"));
            }
            return Replies.ok();
        });
        r.put("/api/community/auth/comment/dislike", c -> {
            c.store.commentLikes.getOrDefault(c.str("commentId"), new LinkedHashSet<>()).remove(c.userId());
            return Replies.ok();
        });
        r.put("/api/community/auth/comment/edit", c -> {
            JsonObject cm = c.store.comments.get(c.str("commentId"));
            if (cm == null || !c.userId().equals(Json.str(cm, "userId"))) {
                return Replies.fail(-2, "you can only edit your own comments");
            }
            cm.addProperty("commentContent", c.str("commentContent"));
            return Replies.ok(comment(c, c.store.comments.get(rootOf(c, cm)), Integer.MAX_VALUE));
        });

        r.put("/api/community/topic/selectList", c -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject t : c.store.topics.values()) {
                list.add(topic(c, t));
            }
            return Replies.page(c, list);
        });
        r.put("/api/community/home/recommendTopicList", c -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject t : c.store.topics.values()) {
                list.add(topic(c, t));
            }
            list.sort(Comparator.comparingLong((JsonObject t) -> Json.num(t, "topicPostCount", 0)).reversed());
            return Replies.page(c, list);
        });
        r.put("/api/community/topic/detail", c -> {
            JsonObject t = c.store.topics.get(c.str("topicId"));
            return t == null ? Replies.fail(-2, "no such topic") : Replies.ok(topic(c, t));
        });
        r.put("/api/community/challenge/selectList", c -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject ch : c.store.challenges.values()) {
                if ("ONGOING".equals(challengeStatus(ch))) {
                    list.add(challenge(c, ch));
                }
            }
            return Replies.page(c, list);
        });
        r.put("/api/community/home/recommendChallengeList", c -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject ch : c.store.challenges.values()) {
                list.add(challenge(c, ch));
            }
            return Replies.page(c, list);
        });
        r.put("/api/community/challenge/detail", CommunityApi::challengeDetail);
        r.put("/api/community/challenge/challengeRule", c -> {
            JsonObject ch = c.store.challenges.get(c.str("challengeId"));
            if (ch == null) {
                return Replies.fail(-2, "no such challenge");
            }
            JsonObject data = new JsonObject();
            data.addProperty("challengeId", Json.str(ch, "challengeId"));
            data.addProperty("challengeRule", Json.str(ch, "challengeRule"));
            return Replies.ok(data);
        });
        r.put("/api/community/group/list", c -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject g : c.store.groups.values()) {
                list.add(group(c, g, false));
            }
            return Replies.page(c, list);
        });
        r.put("/api/community/group/detail", c -> {
            JsonObject g = c.store.groups.get(c.str("groupId"));
            return g == null ? Replies.fail(-2, "no such group") : Replies.ok(group(c, g, true));
        });

        r.put("/api/community/auth/credential/awsS3UploadUrl", CommunityApi::uploadUrl);

        r.put("/api/community/search/keywordList", c -> {
            List<JsonObject> list = new ArrayList<>();
            int i = 0;
            for (JsonElement k : c.store.list("keywords")) {
                JsonObject o = new JsonObject();
                o.addProperty("keywordId", Integer.toString(++i));
                o.addProperty("keywordContent", k.getAsString());
                list.add(o);
            }
            return Replies.list(list);
        });
        r.put("/api/community/search/query", c -> {
            JsonObject data = new JsonObject();
            data.add("postList", Json.array(foundPosts(c)));
            data.add("topicList", Json.array(foundTopics(c)));
            data.add("challengeList", Json.array(foundChallenges(c)));
            return Replies.ok(data);
        });
        r.put("/api/community/search/queryPost", c -> Replies.page(c, foundPosts(c), "postList"));
        r.put("/api/community/search/postList", c -> Replies.page(c, foundPosts(c)));
        r.put("/api/community/search/queryTopic", c -> Replies.page(c, foundTopics(c), "topicList"));
        r.put("/api/community/search/queryChallenge", c -> Replies.page(c, foundChallenges(c), "challengeList"));
        r.put("/api/user/search/queryUser", c -> {
            List<JsonObject> list = new ArrayList<>();
            for (Store.Account a : c.store.accounts.values()) {
                if (matches(query(c), Json.str(a.info, "nickName"), Json.str(a.info, "uid")) && !blocked(c, a.userId)) {
                    list.add(AccountApi.userInfo(c, a));
                }
            }
            return Replies.page(c, list);
        });
    }

    /** Whether any of the texts contains the query, ignoring case (an empty query matches everything). */
    static boolean matches(String query, String... texts) {
        if (query == null || query.trim().isEmpty()) {
            return true;
        }
        String q = query.trim().toLowerCase(Locale.ROOT);
        for (String t : texts) {
            if (t != null && t.toLowerCase(Locale.ROOT).contains(q)) {
                return true;
            }
        }
        return false;
    }

    // The search text: the app's search screens are not wired to these endpoints, so the usual names are read
    static String query(Call c) {
        for (String k : new String[]{"searchContent", "keyword", "content", "query", "searchKey"}) {
            if (c.str(k) != null) {
                return c.str(k);
            }
        }
        return null;
    }

    // ---- posts

    private static String sortOf(Call c) {
        String t = c.str("topicType") != null ? c.str("topicType") : c.str("orderCode") != null ? c.str("orderCode") : c.str("type");
        return "HOT".equals(t) || "POPULAR".equals(t) ? "POPULAR" : "LATEST";
    }

    private static JsonObject posts(Call c, java.util.function.Predicate<JsonObject> which, String sort) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject p : c.store.posts.values()) {
            if (which.test(p) && visible(c, p)) {
                found.add(p);
            }
        }
        Comparator<JsonObject> byTime = Comparator.comparingLong(p -> Json.num(p, "postTime", 0));
        Comparator<JsonObject> order = "POPULAR".equals(sort)
                ? Comparator.comparingInt((JsonObject p) -> c.store.postLikes.getOrDefault(Json.str(p, "postId"), Map.of()).size()).thenComparing(byTime)
                : byTime;
        found.sort(Comparator.comparing((JsonObject p) -> Json.bool(p, "isTop")).thenComparing(order).reversed());
        List<JsonObject> cards = new ArrayList<>();
        for (JsonObject p : found) {
            cards.add(postCard(c, p));
        }
        return Replies.page(c, cards);
    }

    private static boolean visible(Call c, JsonObject post) {
        return c.user == null || !c.user.blockedPosts.contains(Json.str(post, "postId")) && !blocked(c, Json.str(post, "userId"));
    }

    private static boolean blocked(Call c, String userId) {
        if (c.user == null || userId == null) {
            return false;
        }
        Store.Account other = c.store.account(userId);
        return c.user.blocked.contains(userId) || other != null && other.blocked.contains(c.userId());
    }

    private static boolean hasTopic(JsonObject post, String topicId) {
        for (JsonElement e : Json.arr(post, "topicIds")) {
            if (e.getAsString().equals(topicId)) {
                return true;
            }
        }
        return false;
    }

    private static String title(JsonObject post) {
        String t = Json.str(post, "postTitle");
        if (t == null || t.isEmpty()) {
            t = Json.str(post, "contentText", "");
        }
        return t.length() > 60 ? t.substring(0, 60) : t;
    }

    /** com.garlavio.data.Post, as feeds show it. */
    static JsonObject postCard(Call c, JsonObject p) {
        JsonObject out = new JsonObject();
        String postId = Json.str(p, "postId");
        out.addProperty("postId", postId);
        out.addProperty("type", "POST");
        author(c, out, Json.str(p, "userId"));
        out.addProperty("postType", Json.str(p, "postType", "TEXT"));
        out.addProperty("postTitle", Json.str(p, "postTitle", ""));
        String text = Json.str(p, "contentText", "");
        out.addProperty("contentOutline", text.length() > 120 ? text.substring(0, 120) : text);
        out.addProperty("postTime", Long.toString(Json.num(p, "postTime", 0)));
        JsonArray covers = new JsonArray();
        if ("VIDEO".equals(Json.str(p, "postType")) && Json.str(p, "videoCoverUrl") != null) {
            covers.add(Json.str(p, "videoCoverUrl"));
        } else {
            covers = Json.arr(p, "imageUrls").deepCopy();
        }
        out.add("postCoverImageUrls", covers);
        out.addProperty("readCount", Json.num(p, "readCount", 0));
        likes(c, out, postId);
        out.addProperty("commentCount", commentCount(c, postId));
        out.addProperty("isTop", Json.bool(p, "isTop"));
        out.addProperty("isRecommended", Json.bool(p, "isRecommended") || Json.bool(p, "featured"));
        if ("VIDEO".equals(Json.str(p, "postType"))) {
            JsonObject player = new JsonObject();
            player.addProperty("videoVodUrl", Json.str(p, "videoS3Url"));
            out.add("playerInfo", player);
        }
        context(c, out, p);
        return out;
    }

    private static JsonObject postDetail(Call c) {
        JsonObject p = c.store.posts.get(c.str("postId"));
        if (p == null) {
            return Replies.fail(-2, "this post was deleted");
        }
        if (!visible(c, p)) {
            return Replies.fail(-2, "this post is not available");
        }
        p.addProperty("readCount", Json.num(p, "readCount", 0) + 1);
        if (c.user != null) {
            LinkedHashSet<String> seen = c.store.postHistory.computeIfAbsent(c.userId(), k -> new LinkedHashSet<>());
            seen.remove(Json.str(p, "postId"));
            seen.add(Json.str(p, "postId"));
        }
        JsonObject out = new JsonObject();
        String postId = Json.str(p, "postId");
        out.addProperty("postId", postId);
        author(c, out, Json.str(p, "userId"));
        out.addProperty("postType", Json.str(p, "postType", "TEXT"));
        out.addProperty("postTitle", Json.str(p, "postTitle", ""));
        out.addProperty("contentText", Json.str(p, "contentText", ""));
        out.addProperty("postTime", Json.num(p, "postTime", 0));
        out.add("imageUrls", Json.arr(p, "imageUrls").deepCopy());
        if ("VIDEO".equals(Json.str(p, "postType"))) {
            out.addProperty("videoS3Url", Json.str(p, "videoS3Url"));
            out.addProperty("videoVodId", postId);
            out.addProperty("videoDuration", Json.num(p, "videoDuration", 0));
            JsonObject player = new JsonObject();
            player.addProperty("videoVodUrl", Json.str(p, "videoS3Url"));
            out.add("playerInfo", player);
        }
        out.addProperty("hasFollow", c.user != null && c.user.following.contains(Json.str(p, "userId")));
        out.addProperty("shareCount", Json.num(p, "shareCount", 0));
        out.addProperty("commentCount", commentCount(c, postId));
        out.addProperty("isTop", Json.bool(p, "isTop"));
        out.addProperty("isRecommended", Json.bool(p, "isRecommended") || Json.bool(p, "featured"));
        likes(c, out, postId);
        context(c, out, p);
        JsonObject ch = c.store.challenges.get(Json.str(p, "challengeId"));
        if (ch != null) {
            out.addProperty("challengeRecommendImageUrl", Json.str(ch, "challengeRecommendImageUrl"));
        }
        JsonObject g = c.store.groups.get(Json.str(p, "groupId"));
        if (g != null) {
            out.addProperty("groupFrontUrl", Json.str(g, "groupFrontUrl"));
        }
        out.add("relatedGoodsList", Json.arr(p, "relatedGoodsList").deepCopy());
        out.add("commentList", Json.array(topComments(c, postId)));
        return Replies.ok(out);
    }

    private static void author(Call c, JsonObject out, String userId) {
        Store.Account a = c.store.account(userId);
        out.addProperty("userId", userId);
        if (a != null) {
            out.addProperty("userNickName", Json.str(a.info, "nickName"));
            out.addProperty("userAvatarUrl", Json.str(a.info, "avatarUrl"));
            out.addProperty("userIdentityType", Json.str(a.info, "identityType"));
        }
    }

    private static void likes(Call c, JsonObject out, String postId) {
        Map<String, String> likes = c.store.postLikes.getOrDefault(postId, Map.of());
        out.addProperty("likeCount", likes.size());
        String mine = c.user == null ? null : likes.get(c.userId());
        out.addProperty("isPostLike", mine != null);
        out.addProperty("postLikeType", mine);
        Map<String, Integer> byType = new java.util.LinkedHashMap<>();
        for (String t : likes.values()) {
            byType.merge(t, 1, Integer::sum);
        }
        JsonArray list = new JsonArray();
        int position = 0;
        for (Map.Entry<String, Integer> e : byType.entrySet()) {
            JsonObject l = new JsonObject();
            l.addProperty("likeType", e.getKey());
            l.addProperty("likeSubCount", e.getValue());
            l.addProperty("position", position++);
            list.add(l);
        }
        out.add("likeList", list);
    }

    // The post's topics, challenge and group
    private static void context(Call c, JsonObject out, JsonObject p) {
        JsonArray topics = new JsonArray();
        for (JsonElement id : Json.arr(p, "topicIds")) {
            JsonObject t = c.store.topics.get(id.getAsString());
            if (t != null) {
                topics.add(topic(c, t));
            }
        }
        out.add("topicList", topics);
        JsonObject ch = c.store.challenges.get(Json.str(p, "challengeId"));
        if (ch != null) {
            out.addProperty("challengeId", Json.str(ch, "challengeId"));
            out.addProperty("challengeTitle", Json.str(ch, "challengeTitle"));
            out.addProperty("challengeTopicId", Json.str(ch, "challengeTopicId"));
            JsonObject t = c.store.topics.get(Json.str(ch, "challengeTopicId"));
            out.addProperty("challengeTopicName", Json.str(t, "topicName"));
        }
        JsonObject g = c.store.groups.get(Json.str(p, "groupId"));
        if (g != null) {
            out.addProperty("groupId", Json.str(g, "groupId"));
            out.addProperty("groupName", Json.str(g, "groupName"));
            out.addProperty("groupImageUrl", Json.str(g, "groupFrontUrl"));
            out.addProperty("groupStatus", "NORMAL");
        }
    }

    private static JsonObject savePost(Call c, JsonObject existing) {
        String text = c.str("contentText");
        String images = c.str("imageUrls");
        String video = c.str("videoS3Url");
        if ((text == null || text.trim().isEmpty()) && (images == null || images.isEmpty()) && video == null) {
            return Replies.fail(-2, "a post needs text, images or a video");
        }
        JsonObject p = existing != null ? existing : new JsonObject();
        if (existing == null) {
            p.addProperty("postId", c.store.newId());
            p.addProperty("userId", c.userId());
            p.addProperty("postTime", System.currentTimeMillis());
            p.addProperty("readCount", 0);
        }
        p.addProperty("contentText", text == null ? "" : text);
        p.addProperty("postTitle", c.str("postTitle") == null ? "" : c.str("postTitle"));
        JsonArray imageList = new JsonArray();
        if (images != null && !images.isEmpty()) {
            for (String url : images.split("\\|")) {
                imageList.add(url);
            }
        }
        p.add("imageUrls", imageList);
        if (video != null) {
            p.addProperty("postType", "VIDEO");
            p.addProperty("videoS3Url", video);
            p.addProperty("videoCoverUrl", c.str("videoCoverUrl"));
            p.addProperty("videoDuration", c.num("videoDuration", 0));
        } else {
            p.addProperty("postType", imageList.size() > 0 ? "IMAGE" : "TEXT");
            p.remove("videoS3Url");
            p.remove("videoCoverUrl");
        }
        String challengeId = c.str("challengeId");
        if (challengeId != null && c.store.challenges.containsKey(challengeId)) {
            p.addProperty("challengeId", challengeId);
        }
        String groupId = c.str("groupId");
        if (groupId != null && c.store.groups.containsKey(groupId)) {
            p.addProperty("groupId", groupId);
        }
        // Topics: those named "#name" in the text, the challenge's topic, and any topic id sent;
        // an edit that sends no topic ids keeps the post's own
        Set<String> topics = new LinkedHashSet<>();
        if (existing != null && c.str("topicId") == null && Json.arr(c.data, "topicIds").size() == 0) {
            for (JsonElement e : Json.arr(existing, "topicIds")) {
                topics.add(e.getAsString());
            }
        }
        String lower = p.get("contentText").getAsString().toLowerCase(Locale.ROOT);
        for (JsonObject t : c.store.topics.values()) {
            if (lower.contains("#" + Json.str(t, "topicName", "").toLowerCase(Locale.ROOT))) {
                topics.add(Json.str(t, "topicId"));
            }
        }
        JsonObject ch = c.store.challenges.get(Json.str(p, "challengeId"));
        if (ch != null && Json.str(ch, "challengeTopicId") != null) {
            topics.add(Json.str(ch, "challengeTopicId"));
        }
        if (c.str("topicId") != null && c.store.topics.containsKey(c.str("topicId"))) {
            topics.add(c.str("topicId"));
        }
        for (JsonElement e : Json.arr(c.data, "topicIds")) {
            if (c.store.topics.containsKey(e.getAsString())) {
                topics.add(e.getAsString());
            }
        }
        p.add("topicIds", Json.strings(new ArrayList<>(topics)));
        String goods = c.str("goodsJson");
        if (goods != null) {
            try {
                JsonObject related = Json.obj(com.google.gson.JsonParser.parseString(URLDecoder.decode(goods, "UTF-8")));
                p.add("relatedGoodsList", Json.arr(related, "goodsRelatedList"));
            } catch (UnsupportedEncodingException | RuntimeException e) {
                return Replies.fail(-2, "goodsJson is not valid");
            }
        } else {
            p.add("relatedGoodsList", new JsonArray());
        }
        c.store.posts.put(Json.str(p, "postId"), p);
        return Replies.ok(postCard(c, p));
    }

    // ---- comments: a comment on a post, replies to it, and replies to those replies

    private static int commentCount(Call c, String postId) {
        int n = 0;
        for (JsonObject cm : c.store.comments.values()) {
            if (postId.equals(Json.str(cm, "postId")) && !blocked(c, Json.str(cm, "userId"))) {
                n++;
            }
        }
        return n;
    }

    private static String rootOf(Call c, JsonObject cm) {
        JsonObject at = cm;
        while (Json.str(at, "parentId") != null && c.store.comments.containsKey(Json.str(at, "parentId"))) {
            at = c.store.comments.get(Json.str(at, "parentId"));
        }
        return Json.str(at, "commentId");
    }

    private static List<JsonObject> childrenOf(Call c, String commentId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject cm : c.store.comments.values()) {
            if (commentId.equals(Json.str(cm, "parentId")) && !blocked(c, Json.str(cm, "userId"))) {
                list.add(cm);
            }
        }
        list.sort(Comparator.comparingLong(cm -> Json.num(cm, "commentTime", 0)));
        return list;
    }

    private static void descendants(Call c, String commentId, List<JsonObject> into) {
        for (JsonObject child : childrenOf(c, commentId)) {
            into.add(child);
            descendants(c, Json.str(child, "commentId"), into);
        }
    }

    private static List<JsonObject> topComments(Call c, String postId) {
        List<JsonObject> roots = new ArrayList<>();
        for (JsonObject cm : c.store.comments.values()) {
            if (postId.equals(Json.str(cm, "postId")) && Json.str(cm, "parentId") == null && !blocked(c, Json.str(cm, "userId"))) {
                roots.add(cm);
            }
        }
        roots.sort(Comparator.comparingLong((JsonObject cm) -> Json.num(cm, "commentTime", 0)).reversed());
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject root : roots) {
            out.add(comment(c, root, 2));
        }
        return out;
    }

    private static JsonObject commentList(Call c) {
        String postId = c.str("postId");
        if (postId == null || !c.store.posts.containsKey(postId)) {
            return Replies.fail(-2, "no such post");
        }
        return Replies.page(c, topComments(c, postId));
    }

    /** com.garlavio.data.Comment with its replies (CommentReply) and their replies (ReplyReply), at most "shown" replies. */
    private static JsonObject comment(Call c, JsonObject cm, int shown) {
        JsonObject out = new JsonObject();
        String id = Json.str(cm, "commentId");
        out.addProperty("commentId", id);
        out.addProperty("postId", Json.str(cm, "postId"));
        out.addProperty("commentContent", Json.str(cm, "commentContent"));
        out.addProperty("commentTime", Json.num(cm, "commentTime", 0));
        out.addProperty("commentStatus", "NORMAL");
        Set<String> likes = c.store.commentLikes.getOrDefault(id, Set.of());
        out.addProperty("commentLikeCount", likes.size());
        out.addProperty("isCommentLike", c.user != null && likes.contains(c.userId()));
        Store.Account a = c.store.account(Json.str(cm, "userId"));
        out.addProperty("commentUserId", Json.str(cm, "userId"));
        out.addProperty("userId", Json.str(cm, "userId"));
        if (a != null) {
            out.addProperty("commentUserNickName", Json.str(a.info, "nickName"));
            out.addProperty("commentUserAvatarUrl", Json.str(a.info, "avatarUrl"));
            out.addProperty("commentUserIdentityType", Json.str(a.info, "identityType"));
            out.addProperty("userNickName", Json.str(a.info, "nickName"));
            out.addProperty("userAvatarUrl", Json.str(a.info, "avatarUrl"));
        }
        List<JsonObject> replies = childrenOf(c, id);
        JsonArray replyList = new JsonArray();
        int all = 0;
        for (JsonObject reply : replies) {
            List<JsonObject> nested = new ArrayList<>();
            descendants(c, Json.str(reply, "commentId"), nested);
            all += 1 + nested.size();
            if (replyList.size() < shown) {
                replyList.add(reply(c, reply, nested, shown == Integer.MAX_VALUE));
            }
        }
        out.add("replyList", replyList);
        // The post page's row shows the latest reply in the reply fields and counts the others
        if (!replies.isEmpty()) {
            JsonObject latest = reply(c, replies.get(replies.size() - 1), List.of(), false);
            for (String k : new String[]{"replyId", "replyContent", "replyTime", "replyUserId", "replyUserNickName", "replyUserAvatarUrl", "replyUserIdentityType"}) {
                if (latest.has(k)) {
                    out.add(k, latest.get(k));
                }
            }
        }
        out.addProperty("moreReplyCount", Math.max(all - 1, 0));
        return out;
    }

    private static JsonObject reply(Call c, JsonObject r, List<JsonObject> nested, boolean withNested) {
        JsonObject out = new JsonObject();
        String id = Json.str(r, "commentId");
        out.addProperty("replyId", id);
        out.addProperty("postId", Json.str(r, "postId"));
        out.addProperty("replyContent", Json.str(r, "commentContent"));
        out.addProperty("replyTime", Json.num(r, "commentTime", 0));
        out.addProperty("replyStatus", "NORMAL");
        Set<String> likes = c.store.commentLikes.getOrDefault(id, Set.of());
        out.addProperty("replyLikeCount", likes.size());
        out.addProperty("isReplyLike", c.user != null && likes.contains(c.userId()));
        Store.Account a = c.store.account(Json.str(r, "userId"));
        out.addProperty("replyUserId", Json.str(r, "userId"));
        if (a != null) {
            out.addProperty("replyUserNickName", Json.str(a.info, "nickName"));
            out.addProperty("replyUserAvatarUrl", Json.str(a.info, "avatarUrl"));
            out.addProperty("replyUserIdentityType", Json.str(a.info, "identityType"));
        }
        JsonArray more = new JsonArray();
        if (withNested) {
            for (JsonObject n : nested) {
                JsonObject m = new JsonObject();
                String nid = Json.str(n, "commentId");
                m.addProperty("moreReplyId", nid);
                m.addProperty("postId", Json.str(n, "postId"));
                m.addProperty("moreReplyContent", Json.str(n, "commentContent"));
                m.addProperty("moreReplyTime", Json.num(n, "commentTime", 0));
                m.addProperty("moreReplyStatus", "NORMAL");
                Set<String> nl = c.store.commentLikes.getOrDefault(nid, Set.of());
                m.addProperty("moreReplyLikeCount", nl.size());
                m.addProperty("isMoreReplyLike", c.user != null && nl.contains(c.userId()));
                Store.Account na = c.store.account(Json.str(n, "userId"));
                m.addProperty("moreReplyUserId", Json.str(n, "userId"));
                if (na != null) {
                    m.addProperty("moreReplyUserNickName", Json.str(na.info, "nickName"));
                    m.addProperty("moreReplyUserAvatarUrl", Json.str(na.info, "avatarUrl"));
                    m.addProperty("moreReplyUserIdentityType", Json.str(na.info, "identityType"));
                }
                JsonObject parent = c.store.comments.get(Json.str(n, "parentId"));
                Store.Account to = parent == null ? null : c.store.account(Json.str(parent, "userId"));
                if (to != null) {
                    m.addProperty("moreReplyToUserId", to.userId);
                    m.addProperty("moreReplyToUserNickName", Json.str(to.info, "nickName"));
                    m.addProperty("moreReplyToUserAvatarUrl", Json.str(to.info, "avatarUrl"));
                }
                more.add(m);
            }
        }
        out.add("moreReplyList", more);
        return out;
    }

    private static JsonObject addComment(Call c) {
        String content = c.str("commentContent");
        if (content == null || content.trim().isEmpty()) {
            return Replies.fail(-2, "the comment is empty");
        }
        JsonObject parent = c.store.comments.get(c.str("parentId"));
        String postId = parent != null ? Json.str(parent, "postId") : c.str("postId");
        JsonObject post = c.store.posts.get(postId);
        if (post == null) {
            return Replies.fail(-2, "no such post");
        }
        if (blocked(c, Json.str(post, "userId"))) {
            return Replies.fail(-2, "you can't comment on this post");
        }
        JsonObject cm = new JsonObject();
        cm.addProperty("commentId", c.store.newId());
        cm.addProperty("postId", postId);
        cm.addProperty("userId", c.userId());
        cm.addProperty("commentContent", content);
        cm.addProperty("commentTime", System.currentTimeMillis());
        if (parent != null) {
            cm.addProperty("parentId", Json.str(parent, "commentId"));
        }
        c.store.comments.put(Json.str(cm, "commentId"), cm);
        if (parent != null) {
            c.store.notify(Json.str(parent, "userId"), c.user, "replied to your comment", content, "POST", postId);
        }
        if (parent == null || !Json.str(post, "userId").equals(Json.str(parent, "userId"))) {
            c.store.notify(Json.str(post, "userId"), c.user, "commented on your post", content, "POST", postId);
        }
        // A reply comes back as a comment too: the app reads the new reply from the comment fields
        return Replies.ok(comment(c, cm, 0));
    }

    // ---- topics, challenges, groups

    static JsonObject topic(Call c, JsonObject t) {
        JsonObject out = t.deepCopy();
        int n = 0;
        for (JsonObject p : c.store.posts.values()) {
            if (hasTopic(p, Json.str(t, "topicId"))) {
                n++;
            }
        }
        out.addProperty("topicPostCount", n);
        return out;
    }

    private static String challengeStatus(JsonObject ch) {
        long now = System.currentTimeMillis();
        if (now < Json.num(ch, "challengeStartTime", 0)) {
            return "NOT_STARTED";
        }
        return now > Json.num(ch, "challengeEndTime", Long.MAX_VALUE) ? "ENDED" : "ONGOING";
    }

    private static JsonObject challenge(Call c, JsonObject ch) {
        JsonObject out = new JsonObject();
        for (String k : new String[]{"challengeId", "challengeTitle", "challengeSubtitle", "challengeTopicId", "challengeRecommendImageUrl",
                "challengeStartTime", "challengeEndTime"}) {
            if (ch.has(k)) {
                out.add(k, ch.get(k));
            }
        }
        JsonObject t = c.store.topics.get(Json.str(ch, "challengeTopicId"));
        out.addProperty("challengeTopicName", Json.str(t, "topicName"));
        out.addProperty("challengeStatus", challengeStatus(ch));
        out.addProperty("systemTime", System.currentTimeMillis());
        return out;
    }

    private static JsonObject challengeDetail(Call c) {
        JsonObject ch = c.store.challenges.get(c.str("challengeId"));
        if (ch == null) {
            return Replies.fail(-2, "no such challenge");
        }
        JsonObject out = new JsonObject();
        out.addProperty("challengeId", Json.str(ch, "challengeId"));
        out.addProperty("challengeTopicId", Json.str(ch, "challengeTopicId"));
        JsonObject t = c.store.topics.get(Json.str(ch, "challengeTopicId"));
        out.addProperty("challengeTopicName", Json.str(t, "topicName"));
        out.addProperty("imageUrl", Json.str(ch, "imageUrl"));
        out.addProperty("title", Json.str(ch, "challengeTitle"));
        out.addProperty("challengeRuleIntro", Json.str(ch, "challengeRuleIntro"));
        out.addProperty("challengeRule", Json.str(ch, "challengeRule"));
        Set<String> people = new LinkedHashSet<>();
        int posts = 0;
        for (JsonObject p : c.store.posts.values()) {
            if (Json.str(ch, "challengeId").equals(Json.str(p, "challengeId"))) {
                posts++;
                people.add(Json.str(p, "userId"));
            }
        }
        out.addProperty("involveUserCount", people.size());
        out.addProperty("postCount", posts);
        out.addProperty("endTime", Json.num(ch, "challengeEndTime", 0));
        out.add("labelList", Json.arr(ch, "labelList").deepCopy());
        out.add("extraInfoList", Json.arr(ch, "extraInfoList").deepCopy());
        out.addProperty("systemTime", System.currentTimeMillis());
        return Replies.ok(out);
    }

    private static JsonObject group(Call c, JsonObject g, boolean detail) {
        JsonObject out = new JsonObject();
        String groupId = Json.str(g, "groupId");
        for (String k : new String[]{"groupId", "groupName", "groupIntro", "groupFrontUrl", "groupBackgroundUrl", "isPrivate"}) {
            if (g.has(k)) {
                out.add(k, g.get(k));
            }
        }
        out.addProperty("groupImageUrl", Json.str(g, "groupFrontUrl"));
        Store.Account admin = c.store.account(Json.str(g, "groupAdminUserId"));
        if (admin != null) {
            out.addProperty("groupAdminUserId", admin.userId);
            out.addProperty("groupAdminUid", Json.str(admin.info, "uid"));
            out.addProperty("groupAdminNickName", Json.str(admin.info, "nickName"));
            out.addProperty("groupAdminImageUrl", Json.str(admin.info, "avatarUrl"));
        }
        List<JsonObject> posts = new ArrayList<>();
        boolean joined = false;
        for (JsonElement m : Json.arr(g, "members")) {
            joined |= m.getAsString().equals(c.userId());
        }
        for (JsonObject p : c.store.posts.values()) {
            if (groupId.equals(Json.str(p, "groupId"))) {
                posts.add(p);
                joined |= Json.str(p, "userId").equals(c.userId());
            }
        }
        out.addProperty("groupPostCount", posts.size());
        out.addProperty("groupIsJoined", joined);
        if (detail) {
            JsonArray topics = new JsonArray();
            for (JsonElement id : Json.arr(g, "topicIds")) {
                JsonObject t = c.store.topics.get(id.getAsString());
                if (t != null) {
                    topics.add(topic(c, t));
                }
            }
            out.add("topicList", topics);
            JsonArray challenges = new JsonArray();
            for (JsonElement id : Json.arr(g, "challengeIds")) {
                JsonObject ch = c.store.challenges.get(id.getAsString());
                if (ch != null) {
                    challenges.add(challenge(c, ch));
                }
            }
            out.add("challengeList", challenges);
            JsonArray top = new JsonArray();
            for (JsonObject p : posts) {
                if (Json.bool(p, "isTop") && visible(c, p)) {
                    top.add(postCard(c, p));
                }
            }
            out.add("topPostList", top);
        }
        return out;
    }

    // ---- uploads: a URL on this server that takes a PUT of the file

    private static JsonObject uploadUrl(Call c) {
        String type = c.str("uploadType") == null ? "STORAGE" : c.str("uploadType");
        String suffix = c.str("fileSuffix");
        String name = type.toLowerCase(Locale.ROOT) + "-" + c.userId() + "-" + c.store.newId() + (suffix == null ? "" : "." + suffix);
        String url = c.store.base + "/files/" + name;
        JsonObject data = new JsonObject();
        data.addProperty("signedUploadUrl", url);
        data.addProperty("signedMethod", "PUT");
        data.addProperty("httpUrl", url);
        data.addProperty("s3Url", url);
        JsonArray headers = new JsonArray();
        JsonObject contentType = new JsonObject();
        contentType.addProperty("headerKey", "Content-Type");
        contentType.add("headerValues", Json.strings(List.of(mime(type, suffix))));
        headers.add(contentType);
        data.add("signedHeaderList", headers);
        return Replies.ok(data);
    }

    private static String mime(String type, String suffix) {
        String s = suffix == null ? "" : suffix.toLowerCase(Locale.ROOT);
        switch (s) {
            case "jpg":
            case "jpeg":
                return "image/jpeg";
            case "png":
                return "image/png";
            case "webp":
                return "image/webp";
            case "gif":
                return "image/gif";
            case "mp4":
                return "video/mp4";
            case "mov":
                return "video/quicktime";
            default:
                return "VIDEO".equals(type) ? "video/mp4" : "IMAGE".equals(type) ? "image/jpeg" : "application/octet-stream";
        }
    }

    // ---- search

    private static List<JsonObject> foundPosts(Call c) {
        String q = query(c);
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject p : c.store.posts.values()) {
            Store.Account a = c.store.account(Json.str(p, "userId"));
            if (visible(c, p) && matches(q, Json.str(p, "postTitle"), Json.str(p, "contentText"), a == null ? null : Json.str(a.info, "nickName"))) {
                list.add(postCard(c, p));
            }
        }
        list.sort(Comparator.comparing((JsonObject p) -> Long.parseLong(Json.str(p, "postTime", "0"))).reversed());
        return list;
    }

    private static List<JsonObject> foundTopics(Call c) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject t : c.store.topics.values()) {
            if (matches(query(c), Json.str(t, "topicName"), Json.str(t, "topicIntroduce"))) {
                list.add(topic(c, t));
            }
        }
        return list;
    }

    private static List<JsonObject> foundChallenges(Call c) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject ch : c.store.challenges.values()) {
            if (matches(query(c), Json.str(ch, "challengeTitle"), Json.str(ch, "challengeSubtitle"))) {
                list.add(challenge(c, ch));
            }
        }
        return list;
    }
}
