/*
 * Plain, non-Parcelable chord record that adds a lock status and chord process fields to the
 * fields Chord has. Only the six shared fields have setters; lockStatus and the chord process
 * fields can only be read here. isLocked works out the lock state from the lockStatus string
 * alone, apart from the chordProcessIsLock flag.
 */
package com.garlavio.data;

import java.util.Locale;

/**
 * 和弦信息
 */
public final class Chord2 {
    public static final int $stable = 8;
    private String chordId;
    private String instrumentId;
    private String instrumentName;
    private String chordName;
    private String imageUrl;
    private String introduce;
    private String lockStatus;
    private String chordProcessId;
    private String chordProcessCoverImageUrl;
    private String chordProcessTitle;
    private String chordProcessPracticeSet;
    private String chordProcessChallengeSet;
    /**
     * This flag is independent of lockStatus. isLocked never reads it, so the two can disagree.
     */
    private boolean chordProcessIsLock;

    public final String getChordId() {
        return this.chordId;
    }

    public final String getChordName() {
        return this.chordName;
    }

    public final String getChordProcessChallengeSet() {
        return this.chordProcessChallengeSet;
    }

    public final String getChordProcessCoverImageUrl() {
        return this.chordProcessCoverImageUrl;
    }

    public final String getChordProcessId() {
        return this.chordProcessId;
    }

    public final boolean getChordProcessIsLock() {
        return this.chordProcessIsLock;
    }

    public final String getChordProcessPracticeSet() {
        return this.chordProcessPracticeSet;
    }

    public final String getChordProcessTitle() {
        return this.chordProcessTitle;
    }

    public static void getImageUrl$annotations() {
    }

    public final String getImageUrl() {
        return this.imageUrl;
    }

    public final String getInstrumentId() {
        return this.instrumentId;
    }

    public final String getInstrumentName() {
        return this.instrumentName;
    }

    public final String getIntroduce() {
        return this.introduce;
    }

    public final String getLockStatus() {
        return this.lockStatus;
    }

    /**
     * Upper-cases with Locale.ROOT, so "lock" and "Lock" both count as locked. null, "UNLOCK" or
     * any other text gives false.
     */
    public final boolean isLocked() {
        String lockStatus = this.lockStatus;
        if (lockStatus != null) {
            String upperCase = lockStatus.toUpperCase(Locale.ROOT);
            lockStatus = upperCase;
        }
        return "LOCK".equals(lockStatus);
    }

    public final void setChordId(String chordId) {
        this.chordId = chordId;
    }

    public final void setChordName(String chordName) {
        this.chordName = chordName;
    }

    public final void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public final void setInstrumentId(String instrumentId) {
        this.instrumentId = instrumentId;
    }

    public final void setInstrumentName(String instrumentName) {
        this.instrumentName = instrumentName;
    }

    public final void setIntroduce(String introduce) {
        this.introduce = introduce;
    }
}
