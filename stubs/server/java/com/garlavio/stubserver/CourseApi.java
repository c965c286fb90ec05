package com.garlavio.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Course endpoints of the backend stand-in: banners, instructors, the course list by instrument, lessons
 * of a course, the player's lesson detail (locked lessons, videoVisible false, give no media), progress
 * and history recorded from the player's reports, favourites, the learning guide state, pop-ups.
 */
final class CourseApi {
    private CourseApi() {
    }

    static void register(Map<String, StubServer.Route> r) {
        r.put("/api/course/banner/list", c -> Replies.list(AccountApi.objects(c.store.list("courseBanners"))));
        r.put("/api/course/mentor/list", c -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject m : c.store.mentors.values()) {
                list.add(mentor(c, m));
            }
            return Replies.page(c, list);
        });
        r.put("/api/course/mentor/detail", c -> {
            JsonObject m = c.store.mentors.get(c.str("mentorId"));
            return m == null ? Replies.fail(-2, "no such instructor") : Replies.ok(mentor(c, m));
        });
        r.put("/api/course/course/listAll", CourseApi::listAll);
        r.put("/api/course/instrument/list", CourseApi::instruments);
        r.put("/api/course/tabs/list", c -> Replies.page(c, AccountApi.objects(c.store.list("tabs"))));
        r.put("/api/course/tabs/single", c -> {
            for (JsonObject t : AccountApi.objects(c.store.list("tabs"))) {
                if (t.get("tabsId").getAsString().equals(c.str("tabsId"))) {
                    return Replies.ok(t);
                }
            }
            return Replies.fail(-2, "no such tab");
        });
        r.put("/api/course/courseVideo/list", c -> {
            JsonObject course = c.store.courses.get(c.str("courseId"));
            return course == null ? Replies.fail(-2, "no such course") : Replies.ok(courseWithVideos(c, course));
        });
        r.put("/api/course/auth/courseVideo/vod", CourseApi::videoDetail);
        r.put("/api/course/auth/courseVideo/process", CourseApi::reportProgress);
        r.put("/api/course/auth/courseVideo/completed", c -> {
            JsonObject video = c.store.videos.get(c.str("videoId"));
            if (video == null) {
                return Replies.fail(-2, "no such lesson");
            }
            if (!playable(video)) {
                return Replies.fail(-5, "this lesson is locked");
            }
            JsonObject p = progressOf(c, video, true);
            p.addProperty("videoProcessMillisecond", Json.num(video, "videoDuration", 0) * 1000);
            p.addProperty("videoIsCompleted", true);
            p.addProperty("lastUpdateTime", System.currentTimeMillis());
            return Replies.ok();
        });
        r.put("/api/course/auth/courseVideo/history", CourseApi::history);
        r.put("/api/course/auth/learningProgress", CourseApi::progressList);
        r.put("/api/course/auth/learningDetail", c -> {
            JsonObject data = new JsonObject();
            data.addProperty("guided", c.user.guided);
            data.addProperty("isGuided", c.user.guided);
            return Replies.ok(data);
        });
        r.put("/api/course/auth/guide/disable", c -> {
            c.user.guided = true;
            return Replies.ok();
        });
        r.put("/api/course/auth/guide/question/answer", c -> {
            c.user.guided = true;
            return Replies.ok();
        });

        r.put("/api/course/auth/favorite/favor", CourseApi::favor);
        r.put("/api/course/auth/favorite/disfavor", c -> {
            List<JsonObject> mine = c.store.favorites.getOrDefault(c.userId(), new ArrayList<>());
            boolean removed = mine.removeIf(f -> Json.str(f, "favoriteId").equals(c.str("favoriteId")));
            return removed ? Replies.ok() : Replies.fail(-2, "no such favourite");
        });
        r.put("/api/course/auth/favorite/list/video", c -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject f : favoritesOf(c, "COURSE_VIDEO")) {
                JsonObject v = c.store.videos.get(Json.str(f, "operationId"));
                if (v != null) {
                    JsonObject item = new JsonObject();
                    item.addProperty("favoriteId", Json.str(f, "favoriteId"));
                    item.addProperty("favoriteType", "COURSE_VIDEO");
                    item.addProperty("videoId", Json.str(v, "videoId"));
                    item.addProperty("videoTitle", Json.str(v, "videoTitle"));
                    item.addProperty("videoImageUrl", Json.str(v, "videoImageUrl"));
                    JsonObject course = c.store.courses.get(Json.str(v, "courseId"));
                    JsonArray tags = new JsonArray();
                    tags.add(Json.str(course, "instrumentName", ""));
                    tags.add(Json.str(course, "courseLessonType", ""));
                    item.add("videoTags", tags);
                    list.add(item);
                }
            }
            return Replies.page(c, list);
        });
        r.put("/api/course/auth/favorite/list/mentor", c -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject f : favoritesOf(c, "MENTOR")) {
                JsonObject m = c.store.mentors.get(Json.str(f, "operationId"));
                if (m != null) {
                    JsonObject item = new JsonObject();
                    item.addProperty("favoriteId", Json.str(f, "favoriteId"));
                    item.addProperty("favoriteType", "MENTOR");
                    item.addProperty("mentorId", Json.str(m, "mentorId"));
                    item.addProperty("mentorName", Json.str(m, "mentorName"));
                    item.addProperty("mentorImageUrl", Json.str(m, "mentorImageUrl"));
                    item.addProperty("mentorCourseCount", coursesOf(c, Json.str(m, "mentorId")).size());
                    list.add(item);
                }
            }
            return Replies.page(c, list);
        });

        r.put("/api/course/popup/detail", c -> {
            long now = System.currentTimeMillis();
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject p : AccountApi.objects(c.store.list("popups"))) {
                if (Json.num(p, "startTime", 0) <= now && now <= Json.num(p, "endTime", Long.MAX_VALUE)) {
                    JsonObject item = p.deepCopy();
                    item.addProperty("systemTime", now);
                    list.add(item);
                }
            }
            return Replies.list(list);
        });
        r.put("/api/course/courseVideo/search/queryList", CourseApi::search);
    }

    static boolean playable(JsonObject video) {
        return !video.has("videoVisible") || video.get("videoVisible").getAsBoolean() || Json.bool(video, "videoIsFree");
    }

    private static JsonObject listAll(Call c) {
        Map<String, JsonObject> byInstrument = new LinkedHashMap<>();
        for (JsonObject course : c.store.courses.values()) {
            String instrument = Json.str(course, "instrumentId", "");
            JsonObject group = byInstrument.computeIfAbsent(instrument, k -> {
                JsonObject g = new JsonObject();
                g.addProperty("instrumentId", k);
                g.addProperty("instrumentName", Json.str(course, "instrumentName"));
                g.add("courseList", new JsonArray());
                return g;
            });
            group.getAsJsonArray("courseList").add(courseDetail(c, course));
        }
        return Replies.list(new ArrayList<>(byInstrument.values()));
    }

    /** The instruments the courses teach (com.garlavio.data.Instrument), each with its courses' lesson types. */
    private static JsonObject instruments(Call c) {
        Map<String, JsonObject> byInstrument = new LinkedHashMap<>();
        for (JsonObject course : c.store.courses.values()) {
            JsonObject instrument = byInstrument.computeIfAbsent(Json.str(course, "instrumentId", ""), k -> {
                JsonObject i = new JsonObject();
                i.addProperty("instrumentId", k);
                i.addProperty("instrumentName", Json.str(course, "instrumentName"));
                i.add("lessonTypeList", new JsonArray());
                return i;
            });
            JsonPrimitive type = new JsonPrimitive(Json.str(course, "courseLessonType", ""));
            if (!instrument.getAsJsonArray("lessonTypeList").contains(type)) {
                instrument.getAsJsonArray("lessonTypeList").add(type);
            }
        }
        JsonArray list = new JsonArray();
        byInstrument.values().forEach(list::add);
        return Replies.ok(list);
    }

    /** com.garlavio.data.CourseDetail with the viewer's progress. */
    static JsonObject courseDetail(Call c, JsonObject course) {
        JsonObject d = new JsonObject();
        for (String k : new String[]{"courseId", "courseTitle", "courseImageUrl", "courseLessonType", "coursePayLevel",
                "instrumentCode", "instrumentId", "instrumentName", "mentorId"}) {
            if (course.has(k)) {
                d.add(k, course.get(k));
            }
        }
        d.add("tunerTypeList", Json.arr(course, "tunerTypeList"));
        d.addProperty("courseVideoCount", Integer.toString(Json.arr(course, "videos").size()));
        JsonObject m = c.store.mentors.get(Json.str(course, "mentorId"));
        if (m != null) {
            d.addProperty("mentorName", Json.str(m, "mentorName"));
            d.addProperty("mentorImageUrl", Json.str(m, "mentorImageUrl"));
            JsonArray mentors = new JsonArray();
            mentors.add(m.deepCopy());
            d.add("mentorList", mentors);
        }
        int percent = learnedPercent(c, course);
        d.addProperty("courseLearnedPercentage", percent);
        d.addProperty("learnedPercetage", percent);
        return d;
    }

    /** com.garlavio.data.Course: the detail plus courseIntro, lessonType and its lessons in "list". */
    static JsonObject courseWithVideos(Call c, JsonObject course) {
        JsonObject d = courseDetail(c, course);
        d.addProperty("courseIntro", Json.str(course, "courseIntro"));
        d.addProperty("lessonType", Json.str(course, "courseLessonType"));
        JsonArray list = new JsonArray();
        for (JsonElement v : Json.arr(course, "videos")) {
            list.add(video(c, v.getAsJsonObject()));
        }
        d.add("list", list);
        d.add("videoList", list.deepCopy());
        return d;
    }

    /** com.garlavio.data.CourseVideo with the viewer's progress and favourite. */
    static JsonObject video(Call c, JsonObject v) {
        JsonObject course = c.store.courses.get(Json.str(v, "courseId"));
        JsonObject out = new JsonObject();
        for (String k : new String[]{"videoId", "videoImageUrl", "videoTitle", "videoDuration", "videoEpisode", "videoIsFree"}) {
            if (v.has(k)) {
                out.add(k, v.get(k));
            }
        }
        out.addProperty("videoVisible", playable(v));
        out.addProperty("courseId", Json.str(course, "courseId"));
        out.addProperty("lessonType", Json.str(course, "courseLessonType"));
        out.addProperty("courseLessonType", Json.str(course, "courseLessonType"));
        out.addProperty("coursePayLevel", Json.str(course, "coursePayLevel"));
        out.addProperty("instrumentName", Json.str(course, "instrumentName"));
        out.addProperty("courseLearnedPercentage", learnedPercent(c, course));
        JsonObject m = c.store.mentors.get(Json.str(course, "mentorId"));
        if (m != null) {
            out.addProperty("mentorId", Json.str(m, "mentorId"));
            out.addProperty("mentorName", Json.str(m, "mentorName"));
            out.addProperty("mentorImageUrl", Json.str(m, "mentorImageUrl"));
        }
        JsonObject p = progressOf(c, v, false);
        long ms = p == null ? 0 : Json.num(p, "videoProcessMillisecond", 0);
        boolean done = p != null && Json.bool(p, "videoIsCompleted");
        out.addProperty("videoProcessMillisecond", ms);
        out.addProperty("videoPlayMillisecond", ms);
        out.addProperty("videoProcessPercentage", percent(ms, v, done));
        out.addProperty("videoIsCompleted", done);
        out.addProperty("lastUpdateTime", p == null ? 0 : Json.num(p, "lastUpdateTime", 0));
        out.addProperty("videoFavoriteId", favoriteId(c, "COURSE_VIDEO", Json.str(v, "videoId")));
        return out;
    }

    private static JsonObject videoDetail(Call c) {
        JsonObject v = c.store.videos.get(c.str("videoId"));
        if (v == null) {
            return Replies.fail(-2, "no such lesson");
        }
        JsonObject course = c.store.courses.get(Json.str(v, "courseId"));
        JsonObject d = video(c, v);
        d.addProperty("intro", Json.str(v, "intro", Json.str(course, "courseIntro")));
        d.addProperty("instrumentCode", Json.str(course, "instrumentCode"));
        d.addProperty("instrumentId", Json.str(course, "instrumentId"));
        d.add("tunerTypeList", Json.arr(course, "tunerTypeList"));
        d.addProperty("region", Json.str(c.store.seed, "siteRegion"));
        d.addProperty("firstLearn", progressOf(c, v, false) == null);
        boolean open = playable(v);
        d.addProperty("playable", open);
        if (open) {
            d.addProperty("vodId", Json.str(v, "videoId"));
            d.add("chordUrls", Json.arr(v, "chordUrls"));
            d.add("tabUrls", Json.arr(v, "tabUrls"));
            if (v.has("tabsId")) {
                d.add("tabsId", v.get("tabsId"));
            }
            d.add("videoSubtitleList", Json.arr(v, "videoSubtitleList"));
            JsonObject player = new JsonObject();
            player.addProperty("videoVodUrl", Json.str(v, "videoUrl"));
            player.addProperty("seekTo", (int) (Json.num(d, "videoProcessMillisecond", 0) / 1000));
            d.add("superPlayerInfo", player);
        }
        return Replies.ok(d);
    }

    private static JsonObject reportProgress(Call c) {
        JsonObject v = c.store.videos.get(c.str("videoId"));
        if (v == null) {
            return Replies.fail(-2, "no such lesson");
        }
        if (!playable(v)) {
            return Replies.fail(-5, "this lesson is locked");
        }
        long ms = Math.max(0, c.num("videoProcessMillisecond", 0));
        long duration = Json.num(v, "videoDuration", 0) * 1000;
        JsonObject p = progressOf(c, v, true);
        boolean done = Json.bool(p, "videoIsCompleted") || duration > 0 && ms >= duration * 9 / 10;
        p.addProperty("videoProcessMillisecond", duration > 0 ? Math.min(ms, duration) : ms);
        p.addProperty("videoIsCompleted", done);
        p.addProperty("lastUpdateTime", System.currentTimeMillis());
        JsonObject data = new JsonObject();
        long kept = Json.num(p, "videoProcessMillisecond", 0);
        data.addProperty("videoProcessMillisecond", kept);
        data.addProperty("videoPlayMillisecond", kept);
        data.addProperty("videoProcessPercentage", percent(kept, v, done));
        data.addProperty("videoIsCompleted", done);
        return Replies.ok(data);
    }

    private static JsonObject history(Call c) {
        Map<String, JsonObject> mine = c.store.progress.getOrDefault(c.userId(), Map.of());
        List<JsonObject> list = new ArrayList<>();
        for (String videoId : mine.keySet()) {
            JsonObject v = c.store.videos.get(videoId);
            if (v != null) {
                list.add(video(c, v));
            }
        }
        list.sort(Comparator.comparingLong((JsonObject o) -> Json.num(o, "lastUpdateTime", 0)).reversed());
        return Replies.page(c, list);
    }

    private static JsonObject progressList(Call c) {
        Map<String, JsonObject> mine = c.store.progress.getOrDefault(c.userId(), Map.of());
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject course : c.store.courses.values()) {
            JsonArray sub = new JsonArray();
            for (JsonElement e : Json.arr(course, "videos")) {
                if (mine.containsKey(Json.str(e.getAsJsonObject(), "videoId"))) {
                    sub.add(video(c, e.getAsJsonObject()));
                }
            }
            if (sub.size() > 0) {
                JsonObject item = new JsonObject();
                item.addProperty("courseId", Json.str(course, "courseId"));
                item.addProperty("courseTitle", Json.str(course, "courseTitle"));
                item.addProperty("instrumentName", Json.str(course, "instrumentName"));
                item.addProperty("lessonType", Json.str(course, "courseLessonType"));
                int percent = learnedPercent(c, course);
                item.addProperty("learnedPercetage", percent);
                item.addProperty("courseLearnedPercentage", percent);
                item.add("subList", sub);
                list.add(item);
            }
        }
        return Replies.page(c, list);
    }

    private static JsonObject favor(Call c) {
        String type = c.str("favoriteType");
        String id = c.str("operationId");
        boolean exists = "MENTOR".equals(type) ? c.store.mentors.containsKey(id)
                : "COURSE_VIDEO".equals(type) && c.store.videos.containsKey(id);
        if (!exists) {
            return Replies.fail(-2, "nothing to add to favourites");
        }
        String favoriteId = favoriteId(c, type, id);
        if (favoriteId == null) {
            favoriteId = c.store.newId();
            JsonObject f = new JsonObject();
            f.addProperty("favoriteId", favoriteId);
            f.addProperty("favoriteType", type);
            f.addProperty("operationId", id);
            c.store.favorites.computeIfAbsent(c.userId(), k -> new ArrayList<>()).add(0, f);
        }
        JsonObject data = new JsonObject();
        data.addProperty("favoriteId", favoriteId);
        return Replies.ok(data);
    }

    private static JsonObject search(Call c) {
        String q = c.str("searchContent") != null ? c.str("searchContent") : c.str("keyword");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject course : c.store.courses.values()) {
            JsonArray sub = new JsonArray();
            boolean courseHit = CommunityApi.matches(q, Json.str(course, "courseTitle"), Json.str(course, "courseIntro"));
            for (JsonElement e : Json.arr(course, "videos")) {
                if (courseHit || CommunityApi.matches(q, Json.str(e.getAsJsonObject(), "videoTitle"))) {
                    sub.add(video(c, e.getAsJsonObject()));
                }
            }
            if (sub.size() > 0) {
                JsonObject item = new JsonObject();
                for (String k : new String[]{"courseId", "courseImageUrl", "courseIntro", "courseLessonType", "courseTitle"}) {
                    item.add(k, course.get(k));
                }
                item.add("subList", sub);
                list.add(item);
            }
        }
        return Replies.page(c, list);
    }

    private static JsonObject mentor(Call c, JsonObject m) {
        JsonObject out = m.deepCopy();
        out.addProperty("mentorFavoriteId", favoriteId(c, "MENTOR", Json.str(m, "mentorId")));
        JsonArray courses = new JsonArray();
        for (JsonObject course : coursesOf(c, Json.str(m, "mentorId"))) {
            JsonObject item = new JsonObject();
            int percent = learnedPercent(c, course);
            item.addProperty("mentorCourseId", Json.str(course, "courseId"));
            item.addProperty("mentorCourseImageUrl", Json.str(course, "courseImageUrl"));
            item.addProperty("mentorCourseInstrument", Json.str(course, "instrumentName"));
            item.addProperty("mentorCourseIntro", Json.str(course, "courseIntro"));
            item.addProperty("mentorCourseLearnedPercentage", percent);
            item.addProperty("learnedPercetage", percent);
            item.addProperty("mentorCourseLessonType", Json.str(course, "courseLessonType"));
            item.addProperty("mentorCoursePayLevel", Json.str(course, "coursePayLevel"));
            item.addProperty("mentorCourseTitle", Json.str(course, "courseTitle"));
            item.addProperty("mentorCourseVideoCount", Json.arr(course, "videos").size());
            JsonArray tags = new JsonArray();
            tags.add(Json.str(course, "courseLessonType", ""));
            item.add("mentorCourseTags", tags);
            courses.add(item);
        }
        out.add("mentorCourseList", courses);
        return out;
    }

    private static List<JsonObject> coursesOf(Call c, String mentorId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject course : c.store.courses.values()) {
            if (mentorId != null && mentorId.equals(Json.str(course, "mentorId"))) {
                list.add(course);
            }
        }
        return list;
    }

    private static JsonObject progressOf(Call c, JsonObject video, boolean create) {
        if (c.user == null) {
            return null;
        }
        Map<String, JsonObject> mine = create ? c.store.progress.computeIfAbsent(c.userId(), k -> new LinkedHashMap<>())
                : c.store.progress.getOrDefault(c.userId(), Map.of());
        JsonObject p = mine.get(Json.str(video, "videoId"));
        if (p == null && create) {
            p = new JsonObject();
            mine.put(Json.str(video, "videoId"), p);
        }
        return p;
    }

    private static int percent(long ms, JsonObject video, boolean done) {
        long duration = Json.num(video, "videoDuration", 0) * 1000;
        if (done) {
            return 100;
        }
        return duration <= 0 ? 0 : (int) Math.min(100, ms * 100 / duration);
    }

    private static int learnedPercent(Call c, JsonObject course) {
        JsonArray vids = Json.arr(course, "videos");
        if (c.user == null || vids.size() == 0) {
            return 0;
        }
        Map<String, JsonObject> mine = c.store.progress.getOrDefault(c.userId(), Map.of());
        int done = 0;
        for (JsonElement e : vids) {
            JsonObject p = mine.get(Json.str(e.getAsJsonObject(), "videoId"));
            if (p != null && Json.bool(p, "videoIsCompleted")) {
                done++;
            }
        }
        return done * 100 / vids.size();
    }

    private static List<JsonObject> favoritesOf(Call c, String type) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject f : c.store.favorites.getOrDefault(c.userId(), List.of())) {
            if (type.equals(Json.str(f, "favoriteType"))) {
                list.add(f);
            }
        }
        return list;
    }

    private static String favoriteId(Call c, String type, String id) {
        if (c.user == null) {
            return null;
        }
        for (JsonObject f : favoritesOf(c, type)) {
            if (id != null && id.equals(Json.str(f, "operationId"))) {
                return Json.str(f, "favoriteId");
            }
        }
        return null;
    }
}
