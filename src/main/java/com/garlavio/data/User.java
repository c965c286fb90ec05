/*
 * Extends BaseResult with a Data payload that holds a Token, a UserInfo profile and two flags,
 * plus two settable fields, fromSignup and loginType, that toString leaves out. Token keeps two
 * token strings with their expire-time values, and UserInfo keeps profile, location, like and
 * follow fields. errorMsg turns the inherited result code into a message. Each type's toString
 * prints a chosen subset of its fields, and User's output nests the Data, Token and UserInfo text.
 */
package com.garlavio.data;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class User extends BaseResult {
    public static final int $stable = 8;
    /**
     * Null until filled, so getData may return null and toString then prints data=null.
     */
    private Data data;
    /**
     * Stays false until setFromSignup(true) is called.
     */
    private boolean fromSignup;
    /**
     * Starts at -1 and changes only through setLoginType.
     */
    private int loginType = -1;

    /**
     * Fixed at construction: all four fields are final and there are no setters.
     */
    public static final class Data {
        public static final int $stable = 8;
        private final Token token;
        private final UserInfo userInfo;
        private final boolean firstLogin;
        private final boolean bindPhone;

        public Data() {
            // Mask 15 is binary 1111, setting every bit, so token and userInfo are null and both
            // flags are false.
            this(null, null, false, false, 15, null);
        }

        public Data(Token token, UserInfo userInfo, boolean firstLogin, boolean bindPhone) {
            this.token = token;
            this.userInfo = userInfo;
            this.firstLogin = firstLogin;
            this.bindPhone = bindPhone;
        }

        // Default-argument constructor: each set bit in mask selects the default value for that parameter.
        public Data(Token token, UserInfo userInfo, boolean firstLogin, boolean bindPhone, int mask, DefaultConstructorMarker marker) {
            // Bits 1, 2, 4 and 8 cover token, userInfo, firstLogin and bindPhone; mask 12 keeps
            // token and userInfo and clears both flags.
            this((mask & 1) != 0 ? null : token, (mask & 2) != 0 ? null : userInfo, (mask & 4) != 0 ? false : firstLogin,
                    (mask & 8) != 0 ? false : bindPhone);
        }

        public final boolean getBindPhone() {
            return this.bindPhone;
        }

        public final boolean getFirstLogin() {
            return this.firstLogin;
        }

        public final Token getToken() {
            return this.token;
        }

        public final UserInfo getUserInfo() {
            return this.userInfo;
        }

        @Override
        public String toString() {
            // Prints only token and userInfo through their own toString, leaving out firstLogin
            // and bindPhone; the no-argument Data gives Data(token=null, userInfo=null).
            Token token = this.token;
            UserInfo userInfo = this.userInfo;
            StringBuilder builder = new StringBuilder();
            builder.append("Data(token=");
            builder.append(token);
            builder.append(", userInfo=");
            builder.append(userInfo);
            builder.append(")");
            return builder.toString();
        }
    }

    /**
     * Has only getters, so a Token made with its default constructor keeps null strings and 0 for
     * both expire-time values.
     */
    public static final class Token {
        public static final int $stable = 0;
        private String accessToken;
        private long accessTokenExpireTime;
        private String refreshToken;
        private long refreshTokenExpireTime;

        public final String getAccessToken() {
            return this.accessToken;
        }

        public final long getAccessTokenExpireTime() {
            return this.accessTokenExpireTime;
        }

        public final String getRefreshToken() {
            return this.refreshToken;
        }

        public final long getRefreshTokenExpireTime() {
            return this.refreshTokenExpireTime;
        }

        @Override
        public String toString() {
            // Prints all four fields; a fresh Token gives Token(accessToken=null,
            // accessTokenExpireTime=0, refreshToken=null, refreshTokenExpireTime=0).
            String accessToken = this.accessToken;
            long accessTokenExpireTime = this.accessTokenExpireTime;
            String refreshToken = this.refreshToken;
            long refreshTokenExpireTime = this.refreshTokenExpireTime;
            StringBuilder builder = new StringBuilder();
            builder.append("Token(accessToken=");
            builder.append(accessToken);
            builder.append(", accessTokenExpireTime=");
            builder.append(accessTokenExpireTime);
            builder.append(", refreshToken=");
            builder.append(refreshToken);
            builder.append(", refreshTokenExpireTime=");
            return builder.append(refreshTokenExpireTime).append(")").toString();
        }
    }

    /**
     * Primitive fields default to 0 or false, and birthday and isInner are boxed so they can be
     * null. mobilePhone, email, uid, userId and isInner have getters but no setters in this class.
     */
    public static final class UserInfo {
        public static final int $stable = 8;
        private int age;
        private String avatarUrl;
        private Long birthday;
        private String countryRegion;
        private String donnerInstrumentOwn;
        private String email;
        private String favoriteLearnType;
        private String favoriteMusicGenre;
        private boolean hasFollow;
        private String identityType;
        private String introduce;
        private Boolean isInner;
        private List<String> labelOptionsCodeList;
        private String mobilePhone;
        private String nickName;
        private String playLevel;
        private int postLikeNum;
        private String provinceCode;
        private String provinceName;
        private long registerTime;
        private int totalLikeNum;
        private String uid;
        private String userId;
        /**
         * Defaults to the string "0" rather than null, so getGender returns "0" until setGender is
         * called.
         */
        private String gender = "0";
        private int followType;
        private int followTypeForViewType;
        private int followerNum;
        private int followingNum;

        public final int getAge() {
            return this.age;
        }

        public final String getAvatarUrl() {
            return this.avatarUrl;
        }

        /**
         * Boxed, so it may be null; unboxing a null birthday into a long throws
         * NullPointerException.
         */
        public final Long getBirthday() {
            return this.birthday;
        }

        public final String getCountryRegion() {
            return this.countryRegion;
        }

        public final String getDonnerInstrumentOwn() {
            return this.donnerInstrumentOwn;
        }

        public final String getEmail() {
            return this.email;
        }

        public final String getFavoriteLearnType() {
            return this.favoriteLearnType;
        }

        public final String getFavoriteMusicGenre() {
            return this.favoriteMusicGenre;
        }

        public final int getFollowType() {
            return this.followType;
        }

        public final int getFollowTypeForViewType() {
            return this.followTypeForViewType;
        }

        public final int getFollowerNum() {
            return this.followerNum;
        }

        public final int getFollowingNum() {
            return this.followingNum;
        }

        public final String getGender() {
            return this.gender;
        }

        public final boolean getHasFollow() {
            return this.hasFollow;
        }

        public final String getIdentityType() {
            return this.identityType;
        }

        public final String getIntroduce() {
            return this.introduce;
        }

        public final List<String> getLabelOptionsCodeList() {
            return this.labelOptionsCodeList;
        }

        public final String getMobilePhone() {
            return this.mobilePhone;
        }

        public final String getNickName() {
            return this.nickName;
        }

        public final String getPlayLevel() {
            return this.playLevel;
        }

        public final int getPostLikeNum() {
            return this.postLikeNum;
        }

        public final String getProvinceCode() {
            return this.provinceCode;
        }

        public final String getProvinceName() {
            return this.provinceName;
        }

        public final long getRegisterTime() {
            return this.registerTime;
        }

        public final int getTotalLikeNum() {
            return this.totalLikeNum;
        }

        public final String getUid() {
            return this.uid;
        }

        public final String getUserId() {
            return this.userId;
        }

        /**
         * Returns the boxed field, which may be null; using it directly as a boolean condition
         * would throw NullPointerException when it is null.
         */
        public final Boolean isInner() {
            return this.isInner;
        }

        public final void setAge(int age) {
            this.age = age;
        }

        public final void setAvatarUrl(String avatarUrl) {
            this.avatarUrl = avatarUrl;
        }

        public final void setBirthday(Long birthday) {
            this.birthday = birthday;
        }

        public final void setCountryRegion(String countryRegion) {
            this.countryRegion = countryRegion;
        }

        public final void setDonnerInstrumentOwn(String donnerInstrumentOwn) {
            this.donnerInstrumentOwn = donnerInstrumentOwn;
        }

        public final void setFavoriteLearnType(String favoriteLearnType) {
            this.favoriteLearnType = favoriteLearnType;
        }

        public final void setFavoriteMusicGenre(String favoriteMusicGenre) {
            this.favoriteMusicGenre = favoriteMusicGenre;
        }

        public final void setFollowType(int followType) {
            this.followType = followType;
        }

        public final void setFollowTypeForViewType(int followTypeForViewType) {
            this.followTypeForViewType = followTypeForViewType;
        }

        public final void setFollowerNum(int followerNum) {
            this.followerNum = followerNum;
        }

        public final void setFollowingNum(int followingNum) {
            this.followingNum = followingNum;
        }

        public final void setGender(String gender) {
            this.gender = gender;
        }

        public final void setHasFollow(boolean hasFollow) {
            this.hasFollow = hasFollow;
        }

        public final void setIdentityType(String identityType) {
            this.identityType = identityType;
        }

        public final void setIntroduce(String introduce) {
            this.introduce = introduce;
        }

        public final void setLabelOptionsCodeList(List<String> list) {
            // Stores the caller's list itself, not a copy, so later changes to that list show
            // through getLabelOptionsCodeList.
            this.labelOptionsCodeList = list;
        }

        public final void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public final void setPlayLevel(String playLevel) {
            this.playLevel = playLevel;
        }

        public final void setPostLikeNum(int postLikeNum) {
            this.postLikeNum = postLikeNum;
        }

        public final void setProvinceCode(String provinceCode) {
            this.provinceCode = provinceCode;
        }

        public final void setProvinceName(String provinceName) {
            this.provinceName = provinceName;
        }

        public final void setRegisterTime(long registerTime) {
            this.registerTime = registerTime;
        }

        public final void setTotalLikeNum(int totalLikeNum) {
            this.totalLikeNum = totalLikeNum;
        }

        @Override
        public String toString() {
            // Only fourteen fields are printed; age, playLevel, both province fields, like counts,
            // follow state and the label list are left out.
            String gender = this.gender;
            String mobilePhone = this.mobilePhone;
            String avatarUrl = this.avatarUrl;
            Long birthday = this.birthday;
            String email = this.email;
            String nickName = this.nickName;
            String countryRegion = this.countryRegion;
            String uid = this.uid;
            String introduce = this.introduce;
            String userId = this.userId;
            long registerTime = this.registerTime;
            Boolean isInner = this.isInner;
            int followerNum = this.followerNum;
            int followingNum = this.followingNum;
            // Only gender is wrapped in single quotes, and null values print as null; a fresh
            // UserInfo starts UserInfo(gender='0', mobilePhone=null, avatarUrl=null, and so on.
            StringBuilder builder = new StringBuilder("UserInfo(gender='").append(gender).append("', mobilePhone=").append(mobilePhone).append(", avatarUrl=");
            builder.append(avatarUrl);
            builder.append(", birthday=");
            builder.append(birthday);
            builder.append(", email=");
            // Each line ends with the label of the value appended next; for example ", countryRegion="
            // comes right before countryRegion on the next line.
            builder.append(email).append(", nickName=").append(nickName).append(", countryRegion=");
            builder.append(countryRegion).append(", uid=").append(uid).append(", introduce=");
            builder.append(introduce).append(", userId=").append(userId).append(", registerTime=");
            builder.append(registerTime);
            builder.append(", isInner=");
            builder.append(isInner);
            builder.append(", followerNum=");
            builder.append(followerNum);
            builder.append(", followingNum=");
            builder.append(followingNum);
            builder.append(")");
            return builder.toString();
        }
    }

    /**
     * getRc comes from BaseResult. Code 1 gives null, meaning no message; -1001 gives the
     * registered-email message; any other code, such as 0 or 500, gives "Unknown error".
     */
    public final String errorMsg() {
        int resultCode = getRc();
        if (resultCode != 1) {
            return resultCode != -1001 ? "Unknown error" : "This email has been registered.";
        }
        return null;
    }

    public final Data getData() {
        return this.data;
    }

    public final boolean getFromSignup() {
        return this.fromSignup;
    }

    public final int getLoginType() {
        return this.loginType;
    }

    public final void setFromSignup(boolean fromSignup) {
        this.fromSignup = fromSignup;
    }

    public final void setLoginType(int loginType) {
        this.loginType = loginType;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("User(data=");
        // Appends data through Data.toString, so the output nests the Data and Token text; a fresh
        // User gives User(data=null).
        builder.append(this.data);
        builder.append(')');
        return builder.toString();
    }
}
