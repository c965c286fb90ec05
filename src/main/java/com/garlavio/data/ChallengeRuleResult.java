/*
 * Response wrapper whose data is a Rule pairing a challenge id with its rule text. Rule is a
 * mutable holder and does no parcelling.
 */
package com.garlavio.data;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * 挑战赛 比赛规则
 */
public final class ChallengeRuleResult extends BaseResult {
    public static final int $stable = 8;
    private Rule data;

    public static final class Rule {
        public static final int $stable = 8;
        private String challengeId;
        private String challengeRule;

        public Rule() {
            // Mask 3 sets both bits, so challengeId and challengeRule both start as null.
            this(null, null, 3, null);
        }

        public Rule(String challengeId, String challengeRule) {
            this.challengeId = challengeId;
            this.challengeRule = challengeRule;
        }

        public Rule(String challengeId, String challengeRule, int mask, DefaultConstructorMarker marker) {
            // Bit 1 nulls challengeId and bit 2 nulls challengeRule. With mask 2 the id passes
            // through and the rule becomes null. marker is not read.
            this((mask & 1) != 0 ? null : challengeId, (mask & 2) != 0 ? null : challengeRule);
        }

        public final String getChallengeId() {
            return this.challengeId;
        }

        public final String getChallengeRule() {
            return this.challengeRule;
        }

        public final void setChallengeId(String challengeId) {
            this.challengeId = challengeId;
        }

        public final void setChallengeRule(String challengeRule) {
            this.challengeRule = challengeRule;
        }
    }

    public final Rule getData() {
        return this.data;
    }

    public final void setData(Rule rule) {
        this.data = rule;
    }
}
