package com.garlavio.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * Endpoints the main screen calls after a sign-in: the learning guide's questions (answer one, get
 * the next; the answers are kept and the account counts as guided after the last one) and the daily
 * sign marking (the first sign-in of a day earns the reward popup). The questions come from the
 * data file ("guideQuestions").
 */
final class MainScreenApi {
    private MainScreenApi() {
    }

    static void register(Map<String, StubServer.Route> r) {
        r.put("/api/user/auth/guide/answerAndNextQuestion", MainScreenApi::answerAndNext);
        r.put("/api/course/auth/guide/question/list", c -> {
            JsonArray questions = c.store.list("guideQuestions");
            return questions.size() == 0 ? Replies.ok() : Replies.ok(question(questions, 0));
        });
        r.put("/api/user/auth/marking/query", c -> {
            String today = LocalDate.now().toString();
            JsonObject data = new JsonObject();
            data.addProperty("showReward", !today.equals(c.user.lastMarkingDay));
            c.user.lastMarkingDay = today;
            return Replies.ok(data);
        });
    }

    /**
     * Without answer ids the account's current question comes back (the guide starts or resumes).
     * With them they must all be options of that question (one only, unless it takes several); they
     * are kept, and the next question comes back, or a completed answer after the last.
     */
    private static JsonObject answerAndNext(Call c) {
        JsonArray questions = c.store.list("guideQuestions");
        Store.Account user = c.user;
        String answerIds = c.str("answerIds");
        if (answerIds != null && !answerIds.isEmpty()) {
            if (user.guideStep >= questions.size()) {
                return Replies.fail(-2, "the guide is already complete");
            }
            JsonObject current = questions.get(user.guideStep).getAsJsonObject();
            List<String> chosen = Arrays.asList(answerIds.split("\\|"));
            List<String> options = new ArrayList<>();
            for (JsonElement o : Json.arr(current, "questionAnswerOptionList")) {
                options.add(Json.str(o.getAsJsonObject(), "answerId"));
            }
            if (!options.containsAll(chosen) || (chosen.size() > 1 && !Json.bool(current, "isMultiple"))) {
                return Replies.fail(-2, "no such answer to this question");
            }
            user.guideAnswers.put(Json.str(current, "questionId"), answerIds);
            user.guideStep++;
        }
        if (user.guideStep >= questions.size()) {
            user.guided = true;
            JsonObject done = new JsonObject();
            done.addProperty("isCompleted", true);
            done.addProperty("totalCount", questions.size());
            return Replies.ok(done);
        }
        return Replies.ok(question(questions, user.guideStep));
    }

    private static JsonObject question(JsonArray questions, int index) {
        JsonObject q = questions.get(index).getAsJsonObject().deepCopy();
        q.addProperty("sortOrder", index + 1);
        q.addProperty("totalCount", questions.size());
        q.addProperty("isCompleted", false);
        return q;
    }
}
