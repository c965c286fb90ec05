/*
 * Describes a mentor: profile text and images, verification details, instrument lists, tags and
 * intro phrases, a join time, and a list of nested InstructorCourse objects. The outer class is a
 * plain mutable bean filled through setters, and in this file only the nested course class
 * implements Parcelable. An InstructorCourse can be built from all its values at once, through the
 * mask constructor that substitutes defaults, or with no arguments. Its writeToParcel writes the
 * fields in constructor-parameter order and puts a presence flag before each nullable Integer, so
 * a null value survives the round trip.
 */
package com.garlavio.data;

import kotlin.jvm.internal.DefaultConstructorMarker;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public final class Instructor {
    public static final int $stable = 8;
    @Nullable()
    private String mentorId;
    @Nullable()
    private String mentorImageUrl;
    @Nullable()
    private String mentorName;
    @Nullable()
    private String mentorIntro;
    @Nullable()
    private String mentorFavoriteId;
    @Nullable()
    private String verifiedLogoUrl;
    @Nullable()
    private String verifiedName;
    @Nullable()
    private String mentorBackgroundUrl;
    @Nullable()
    private List<String> mentorInstrumentList;
    @Nullable()
    private List<String> mentorInstrumentTags;
    @Nullable()
    private List<String> mentorIntroPhrases;
    @Nullable()
    private List<InstructorCourse> mentorCourseList;
    /**
     * This is the only outer field with a non-null starting value. It begins at 0L and becomes
     * null only if setMentorJoinTime(null) is called.
     */
    @Nullable()
    private Long mentorJoinTime = 0L;
    
    public Instructor() {
        // Leaves every field at its initializer, so all fields are null except mentorJoinTime,
        // which is 0L.
        super();
    }
    
    @Nullable()
    public final String getMentorBackgroundUrl() {
        return mentorBackgroundUrl;
    }
    
    @Nullable()
    public final List<InstructorCourse> getMentorCourseList() {
        // Returns the stored list itself, so edits made through it change this Instructor.
        return mentorCourseList;
    }
    
    @Nullable()
    public final String getMentorFavoriteId() {
        return mentorFavoriteId;
    }
    
    @Nullable()
    public final String getMentorId() {
        return mentorId;
    }
    
    @Nullable()
    public final String getMentorImageUrl() {
        return mentorImageUrl;
    }
    
    @Nullable()
    public final List<String> getMentorInstrumentList() {
        return mentorInstrumentList;
    }
    
    @Nullable()
    public final List<String> getMentorInstrumentTags() {
        return mentorInstrumentTags;
    }
    
    @Nullable()
    public final String getMentorIntro() {
        return mentorIntro;
    }
    
    @Nullable()
    public final List<String> getMentorIntroPhrases() {
        return mentorIntroPhrases;
    }
    
    @Nullable()
    public final Long getMentorJoinTime() {
        // Returns a boxed Long. Callers that unbox it must guard against null once
        // setMentorJoinTime(null) has been called.
        return mentorJoinTime;
    }
    
    @Nullable()
    public final String getMentorName() {
        return mentorName;
    }
    
    @Nullable()
    public final String getVerifiedLogoUrl() {
        return verifiedLogoUrl;
    }
    
    @Nullable()
    public final String getVerifiedName() {
        return verifiedName;
    }
    
    public final void setMentorBackgroundUrl(@Nullable()
    String mentorBackgroundUrl) {
        this.mentorBackgroundUrl = mentorBackgroundUrl;
    }
    
    public final void setMentorCourseList(@Nullable()
    List<InstructorCourse> mentorCourseList) {
        this.mentorCourseList = mentorCourseList;
    }
    
    public final void setMentorFavoriteId(@Nullable()
    String mentorFavoriteId) {
        this.mentorFavoriteId = mentorFavoriteId;
    }
    
    public final void setMentorId(@Nullable()
    String mentorId) {
        this.mentorId = mentorId;
    }
    
    public final void setMentorImageUrl(@Nullable()
    String mentorImageUrl) {
        this.mentorImageUrl = mentorImageUrl;
    }
    
    public final void setMentorInstrumentList(@Nullable()
    List<String> mentorInstrumentList) {
        this.mentorInstrumentList = mentorInstrumentList;
    }
    
    public final void setMentorInstrumentTags(@Nullable()
    List<String> mentorInstrumentTags) {
        this.mentorInstrumentTags = mentorInstrumentTags;
    }
    
    public final void setMentorIntro(@Nullable()
    String mentorIntro) {
        this.mentorIntro = mentorIntro;
    }
    
    public final void setMentorIntroPhrases(@Nullable()
    List<String> mentorIntroPhrases) {
        this.mentorIntroPhrases = mentorIntroPhrases;
    }
    
    public final void setMentorJoinTime(@Nullable()
    Long mentorJoinTime) {
        // Accepts null, which replaces the 0L starting value.
        this.mentorJoinTime = mentorJoinTime;
    }
    
    public final void setMentorName(@Nullable()
    String mentorName) {
        this.mentorName = mentorName;
    }
    
    public final void setVerifiedLogoUrl(@Nullable()
    String verifiedLogoUrl) {
        this.verifiedLogoUrl = verifiedLogoUrl;
    }
    
    public final void setVerifiedName(@Nullable()
    String verifiedName) {
        this.verifiedName = verifiedName;
    }
    
    /**
     * A Parcelable course entry whose fields can still be changed through setters after
     * construction. Its CREATOR is an InstructorCourseCreator instance, not a
     * ParcelCreatorFactory.
     */
    public static final class InstructorCourse implements Parcelable {
        public static final int $stable = 8;
        @Nullable()
        private String mentorCourseId;
        @Nullable()
        private String mentorCourseImageUrl;
        @Nullable()
        private String mentorCourseInstrument;
        @Nullable()
        private String mentorCourseIntro;
        /**
         * This is a primitive int, so it always has a value and defaults to 0, unlike the
         * similarly named boxed learnedPercetage.
         */
        private int mentorCourseLearnedPercentage;
        @Nullable()
        private String mentorCourseLessonType;
        @Nullable()
        private String mentorCoursePayLevel;
        @Nullable()
        private List<String> mentorCourseTags;
        @Nullable()
        private String mentorCourseTitle;
        /**
         * Null means the count is absent, and writeToParcel records that with a 0 flag.
         */
        @Nullable()
        private Integer mentorCourseVideoCount;
        /**
         * This is boxed and nullable, with its own getter, setter and parcel slot, separate from
         * mentorCourseLearnedPercentage. No method of this class keeps the two values in step.
         */
        @Nullable()
        private Integer learnedPercetage;
        @NotNull()
        public static final Parcelable.Creator<Instructor.InstructorCourse> CREATOR = new InstructorCourseCreator();
        
        public InstructorCourse() {
            // Mask 2047 is 0x7FF, eleven set bits for the eleven arguments. The result has null
            // strings and tags, and 0 for videoCount, learnedPercetage and
            // mentorCourseLearnedPercentage.
            this(null, null, null, null, null, null, 0, null, null, null, null, 2047, null);
        }
        
        @Nullable()
        public final Integer getLearnedPercetage() {
            return learnedPercetage;
        }
        
        @Nullable()
        public final String getMentorCourseId() {
            return mentorCourseId;
        }
        
        @Nullable()
        public final String getMentorCourseImageUrl() {
            return mentorCourseImageUrl;
        }
        
        @Nullable()
        public final String getMentorCourseInstrument() {
            return mentorCourseInstrument;
        }
        
        @Nullable()
        public final String getMentorCourseIntro() {
            return mentorCourseIntro;
        }
        
        public final int getMentorCourseLearnedPercentage() {
            return mentorCourseLearnedPercentage;
        }
        
        @Nullable()
        public final String getMentorCourseLessonType() {
            return mentorCourseLessonType;
        }
        
        @Nullable()
        public final String getMentorCoursePayLevel() {
            return mentorCoursePayLevel;
        }
        
        @Nullable()
        public final List<String> getMentorCourseTags() {
            return mentorCourseTags;
        }
        
        @Nullable()
        public final String getMentorCourseTitle() {
            return mentorCourseTitle;
        }
        
        @Nullable()
        public final Integer getMentorCourseVideoCount() {
            return mentorCourseVideoCount;
        }
        
        /**
         * Accepts null, which writeToParcel then records with a 0 flag.
         */
        public final void setLearnedPercetage(@Nullable()
        Integer learnedPercetage) {
            this.learnedPercetage = learnedPercetage;
        }
        
        public final void setMentorCourseId(@Nullable()
        String mentorCourseId) {
            this.mentorCourseId = mentorCourseId;
        }
        
        public final void setMentorCourseImageUrl(@Nullable()
        String mentorCourseImageUrl) {
            this.mentorCourseImageUrl = mentorCourseImageUrl;
        }
        
        public final void setMentorCourseInstrument(@Nullable()
        String mentorCourseInstrument) {
            this.mentorCourseInstrument = mentorCourseInstrument;
        }
        
        public final void setMentorCourseIntro(@Nullable()
        String mentorCourseIntro) {
            this.mentorCourseIntro = mentorCourseIntro;
        }
        
        /**
         * There is no range check, so any int is stored, including negative values and values over
         * 100.
         */
        public final void setMentorCourseLearnedPercentage(int mentorCourseLearnedPercentage) {
            this.mentorCourseLearnedPercentage = mentorCourseLearnedPercentage;
        }
        
        public final void setMentorCourseLessonType(@Nullable()
        String mentorCourseLessonType) {
            this.mentorCourseLessonType = mentorCourseLessonType;
        }
        
        public final void setMentorCoursePayLevel(@Nullable()
        String mentorCoursePayLevel) {
            this.mentorCoursePayLevel = mentorCoursePayLevel;
        }
        
        public final void setMentorCourseTags(@Nullable()
        List<String> mentorCourseTags) {
            // Stores the caller's list reference, so later changes to that list appear in any
            // parcel written afterwards.
            this.mentorCourseTags = mentorCourseTags;
        }
        
        public final void setMentorCourseTitle(@Nullable()
        String mentorCourseTitle) {
            this.mentorCourseTitle = mentorCourseTitle;
        }
        
        public final void setMentorCourseVideoCount(@Nullable()
        Integer mentorCourseVideoCount) {
            this.mentorCourseVideoCount = mentorCourseVideoCount;
        }
        
        /**
         * The parameter order here differs from the field declaration order, and writeToParcel
         * follows this parameter order.
         */
        public InstructorCourse(String mentorCourseIntro, String mentorCourseTitle, Integer mentorCourseVideoCount,
                String mentorCourseLessonType, String mentorCourseInstrument, Integer learnedPercetage,
                int mentorCourseLearnedPercentage, String mentorCourseId, String mentorCourseImageUrl,
                String mentorCoursePayLevel, List<String> mentorCourseTags) {
            this.mentorCourseIntro = mentorCourseIntro;
            this.mentorCourseTitle = mentorCourseTitle;
            this.mentorCourseVideoCount = mentorCourseVideoCount;
            this.mentorCourseLessonType = mentorCourseLessonType;
            this.mentorCourseInstrument = mentorCourseInstrument;
            this.learnedPercetage = learnedPercetage;
            this.mentorCourseLearnedPercentage = mentorCourseLearnedPercentage;
            this.mentorCourseId = mentorCourseId;
            this.mentorCourseImageUrl = mentorCourseImageUrl;
            this.mentorCoursePayLevel = mentorCoursePayLevel;
            this.mentorCourseTags = mentorCourseTags;
        }
        
        // Default-argument constructor: each set bit in mask replaces that parameter with its default.
        public InstructorCourse(String mentorCourseIntro, String mentorCourseTitle, Integer mentorCourseVideoCount,
                String mentorCourseLessonType, String mentorCourseInstrument, Integer learnedPercetage,
                int mentorCourseLearnedPercentage, String mentorCourseId, String mentorCourseImageUrl,
                String mentorCoursePayLevel, List mentorCourseTags, int mask, DefaultConstructorMarker marker) {
            // Unlike the other nullable arguments, two boxed defaults are Integer 0 rather than
            // null: bit 0x4 sets mentorCourseVideoCount to 0, and bit 0x20 sets learnedPercetage
            // to 0. For example, mask 0x24 keeps every argument except those two, which become 0.
            this((mask & 1) != 0 ? null : mentorCourseIntro, (mask & 2) != 0 ? null : mentorCourseTitle,
                    (mask & 4) != 0 ? Integer.valueOf(0) : mentorCourseVideoCount,
                    (mask & 8) != 0 ? null : mentorCourseLessonType, (mask & 0x10) != 0 ? null : mentorCourseInstrument,
                    (mask & 0x20) != 0 ? Integer.valueOf(0) : learnedPercetage,
                    (mask & 0x40) == 0 ? mentorCourseLearnedPercentage : 0,
                    (mask & 0x80) != 0 ? null : mentorCourseId, (mask & 0x100) != 0 ? null : mentorCourseImageUrl,
                    (mask & 0x200) != 0 ? null : mentorCoursePayLevel,
                    (mask & 0x400) == 0 ? mentorCourseTags : null);
        }
        
        public static void getLearnedPercetage$annotations() {
        }
        
        @Override()
        public int describeContents() {
            // 0 means no file descriptors are written.
            return 0;
        }
        
        @Override()
        public void writeToParcel(@NotNull()
        android.os.Parcel out, int i) {
            // A Parcel has no field names, so the Creator must read in exactly this order. The
            // order starts with intro and title and follows the constructor's parameter list.
            out.writeString(mentorCourseIntro);
            out.writeString(mentorCourseTitle);
            // Copying the field to a local means the null check and the unboxing in writeInt both
            // read the same value.
            Integer mentorCourseVideoCount = this.mentorCourseVideoCount;
            // A lone 0 flag marks null. Otherwise a 1 flag comes before the value, so null and 0
            // stay distinct: 5 is written as 1 then 5, and null is written as just 0.
            if (mentorCourseVideoCount == null) {
                out.writeInt(0);
            } else {
                out.writeInt(1);
                out.writeInt(mentorCourseVideoCount);
            }
            // Strings go through writeString, which handles null itself, so only the boxed
            // Integers need flags.
            out.writeString(mentorCourseLessonType);
            out.writeString(mentorCourseInstrument);
            // Uses the same flag scheme as the video count: a null percentage takes one int, and a
            // present one takes two.
            Integer learnedPercetage = this.learnedPercetage;
            if (learnedPercetage == null) {
                out.writeInt(0);
            } else {
                out.writeInt(1);
                out.writeInt(learnedPercetage);
            }
            // Written directly with no flag, because a primitive cannot be null.
            out.writeInt(mentorCourseLearnedPercentage);
            // The remaining fields follow in constructor order: id, image URL, pay level, then
            // tags.
            out.writeString(mentorCourseId);
            out.writeString(mentorCourseImageUrl);
            out.writeString(mentorCoursePayLevel);
            // writeStringList accepts null, so the tags need no separate flag.
            out.writeStringList(mentorCourseTags);
        }
    }
}
