/*
 * Declares the app's HTTP API as a Retrofit interface: each method maps one fixed POST path to a
 * suspending call whose reply body is decoded into a result type from com.garlavio.data. Retrofit
 * builds the implementation at runtime from the annotations, and Kotlin callers invoke the methods
 * as suspend functions, getting the decoded object back through the Continuation. Requests carry
 * either a JSONObject body built by the caller or no body at all, and one method takes a full URL
 * from the caller instead of a fixed path. The interface holds no state and enforces no call
 * order; pairs such as a send-code call and its matching verify-code call are separate methods
 * that callers sequence themselves.
 */
package com.garlavio.net;

import kotlin.coroutines.Continuation;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

import com.garlavio.data.ActivityPopupListResult;
import com.garlavio.data.AppKeys;
import com.garlavio.data.Banners;
import com.garlavio.data.BaseResult;
import com.garlavio.data.BindFacebookResult;
import com.garlavio.data.BindGoogleResult;
import com.garlavio.data.BindRedditResult;
import com.garlavio.data.BindTwitterResult;
import com.garlavio.data.BindWechatResult;
import com.garlavio.data.BoundAccountsResult;
import com.garlavio.data.CategoryListResult;
import com.garlavio.data.ChallengeDetailResult;
import com.garlavio.data.ChallengeListResult;
import com.garlavio.data.ChallengeRankResult;
import com.garlavio.data.ChallengeRuleResult;
import com.garlavio.data.CheckVersionResult;
import com.garlavio.data.ChordsResult;
import com.garlavio.data.CommentListResult;
import com.garlavio.data.CommentResult;
import com.garlavio.data.CourseProgressResult;
import com.garlavio.data.CourseRecommendResult;
import com.garlavio.data.CourseVideoDetailResult;
import com.garlavio.data.CourseVideosResult;
import com.garlavio.data.DiscoveryListResult;
import com.garlavio.data.FavorResult;
import com.garlavio.data.FavoriteInstructorsResult;
import com.garlavio.data.FavoriteVideosResult;
import com.garlavio.data.FollowerListResult;
import com.garlavio.data.FollowingListResult;
import com.garlavio.data.GetAwsS3UploadUrlResult;
import com.garlavio.data.GoodsAssetsResult;
import com.garlavio.data.GoodsClassifyResult;
import com.garlavio.data.GoodsListResult;
import com.garlavio.data.GroupDetailResult;
import com.garlavio.data.GroupListResult;
import com.garlavio.data.InstructorInfoResult;
import com.garlavio.data.InstructorsResult;
import com.garlavio.data.InstrumentsResult;
import com.garlavio.data.LearningDetailResult;
import com.garlavio.data.NeedNotifyResult;
import com.garlavio.data.NotificationListResult;
import com.garlavio.data.OssTokenResult;
import com.garlavio.data.PostDetailResult;
import com.garlavio.data.PostHistoryResult;
import com.garlavio.data.PostListResult;
import com.garlavio.data.PostResult;
import com.garlavio.data.ProductDetailResult;
import com.garlavio.data.ProductListResult;
import com.garlavio.data.ProvinceListResult;
import com.garlavio.data.QueryChallengeResult;
import com.garlavio.data.QueryPostResult;
import com.garlavio.data.QueryResult;
import com.garlavio.data.QueryTopicResult;
import com.garlavio.data.QueryUserResult;
import com.garlavio.data.QuestionResult;
import com.garlavio.data.RecommendedKeywordListResult;
import com.garlavio.data.RefreshToken;
import com.garlavio.data.RegionsResult;
import com.garlavio.data.ReportLearningProcessResult;
import com.garlavio.data.ReviewListResult;
import com.garlavio.data.SearchCoursesResult;
import com.garlavio.data.SignMarkingResult;
import com.garlavio.data.SiteRegionResult;
import com.garlavio.data.SnCodeResult;
import com.garlavio.data.TabDetailResult;
import com.garlavio.data.TabsResult;
import com.garlavio.data.TopicDetailResult;
import com.garlavio.data.TopicListResult;
import com.garlavio.data.User;
import com.garlavio.data.UserFollowedResult;
import com.garlavio.data.UserPlatformInfoResult;
import com.garlavio.data.VodTokenResult;
import com.garlavio.data.VoteCommentWithReplyListResult;
import com.garlavio.data.VoteCommentsResult;
import com.garlavio.data.VoteDetailResult;
import com.garlavio.data.VoteReplyCommentResult;

import org.json.JSONObject;

public interface NetService {

    /**
     * 获取appKey
     */
    @POST("/api/gateway/appKey")
    Object getAppKeys(
            Continuation<? super AppKeys> continuation
    );

    /**
     * 区域
     */
    @POST("/api/user/countryRegion/list")
    Object getRegions(
            Continuation<? super RegionsResult> continuation
    );

    /**
     * 获取站点号信息
     */
    @POST("/api/gateway/siteRegion")
    Object getSiteRegion(
            Continuation<? super SiteRegionResult> continuation
    );

    /**
     * 刷新token
     */
    @POST("/api/gateway/refreshToken")
    Object refreshToken(
            Continuation<? super RefreshToken> continuation
    );

    /**
     * 验证token有效性
     */
    @POST("/api/gateway/auth/accessTokenValidate")
    Object accessTokenValidate(
            Continuation<? super BaseResult> continuation
    );

    /**
     * keywordList热词列表
     */
    @POST("/api/community/search/keywordList")
    Object recommendedKeywordList(
            Continuation<? super RecommendedKeywordListResult> continuation
    );

    /**
     * 查省列表
     */
    @POST("/api/user/province/list")
    Object getProvinceList(
            @Body JSONObject params,
            Continuation<? super ProvinceListResult> continuation
    );

    /**
     * 广场搜索接口
     */
    @POST("/api/community/search/query")
    Object query(
            @Body JSONObject params,
            Continuation<? super QueryResult> continuation
    );

    /**
     * 查询话题
     */
    @POST("/api/community/search/queryTopic")
    Object queryTopic(
            @Body JSONObject params,
            Continuation<? super QueryTopicResult> continuation
    );

    /**
     * 查询用户
     */
    @POST("/api/user/search/queryUser")
    Object queryUser(
            @Body JSONObject params,
            Continuation<? super QueryUserResult> continuation
    );

    /**
     * 查询帖子
     */
    @POST("/api/community/search/queryPost")
    Object queryPost(
            @Body JSONObject params,
            Continuation<? super QueryPostResult> continuation
    );

    /**
     * 广场查询帖子列表
     */
    @POST("/api/community/search/postList")
    Object queryPost2(
            @Body JSONObject params,
            Continuation<? super PostListResult> continuation
    );

    /**
     * 查询挑战
     */
    @POST("/api/community/search/queryChallenge")
    Object queryChallenge(
            @Body JSONObject params,
            Continuation<? super QueryChallengeResult> continuation
    );

    /**
     * 问卷和标签，请求问卷题库
     */
    @POST("/api/course/auth/guide/question/list")
    Object getQuestions(
            Continuation<? super QuestionResult> continuation
    );

    /**
     * 回答问题 + 获取下一个问题
     */
    @POST("/api/user/auth/guide/answerAndNextQuestion")
    Object answerAndNextQuestion(
            @Body JSONObject params,
            Continuation<? super QuestionResult> continuation
    );


    /**
     * 注册准备
     */
    @POST("/api/user/identify/register/prepare")
    Object signupPrepare(
            @Body JSONObject params,
            Continuation<? super BaseResult> continuation
    );

    /**
     * 校验注册验证码
     */
    @POST("/api/user/identify/register/verifyCode")
    Object signupVerifyCode(
            @Body JSONObject params,
            Continuation<? super User> continuation
    );

    /**
     * 登录
     */
    @POST("/api/user/identify/signin")
    Object signin(
            @Body JSONObject params,
            Continuation<? super User> continuation
    );

    /**
     * 通用请求，url由调用方传入
     */
    @POST
    Object commonRequest(
            @Url String url,
            @Body JSONObject params,
            Continuation<Object> continuation
    );

    /**
     * 用户请求通过邮箱验证码登录
     */
    @POST("/api/user/identify/login/send/email/verificationCode")
    Object requestSigninEmailVerificationCode(
            @Body JSONObject params,
            Continuation<? super BaseResult> continuation
    );

    /**
     * 通过邮箱验证码登录
     */
    @POST("/api/user/identify/login/email/verificationCode")
    Object signinWithEmailVerificationCode(
            @Body JSONObject params,
            Continuation<? super User> continuation
    );

    /**
     * 用户请求通过手机验证码登录
     */
    @POST("/api/user/identify/login/sendPhoneVerifyCode")
    Object requestSigninPhoneVerificationCode(
            @Body JSONObject params,
            Continuation<? super BaseResult> continuation
    );

    /**
     * 绑定手机号时发送短信验证码
     */
    @POST("/api/user/connect/phone/sendVerifyCode")
    Object requestSigninPhoneVerificationCode4Binding(
            @Body JSONObject params,
            Continuation<? super BaseResult> continuation
    );

    /**
     * 绑定手机号时校验验证码
     */
    @POST("/api/user/connect/phone/checkVerifyCode")
    Object checkVerifyCode4Binding(
            @Body JSONObject params,
            Continuation<? super BaseResult> continuation
    );

    /**
     * 通过手机验证码登录
     */
    @POST("/api/user/identify/login/phoneVerifyCode")
    Object signinWithPhoneVerificationCode(
            @Body JSONObject params,
            Continuation<? super User> continuation
    );

    /**
     * 微信登录
     */
    @POST("/api/user/thirdPartyIdentify/wechat")
    Object signinWechat(
            @Body JSONObject params,
            Continuation<? super User> continuation
    );

    /**
     * Posts the caller's JSON to the thirdPartyIdentify/twitter path and decodes a User. Every
     * sign-in method here (password, email code, phone code and each provider) returns User, so
     * one handler can process any of their results. The body's fields are chosen by the caller,
     * not here.
     */
    @POST("/api/user/thirdPartyIdentify/twitter")
    Object signinTwitter(
            @Body JSONObject params,
            Continuation<? super User> continuation
    );

    /**
     * Differs from signinTwitter only in the last path segment. Both take an untyped JSONObject,
     * so a body built for one provider sent through the other's method compiles without error and
     * is caught only by the server.
     */
    @POST("/api/user/thirdPartyIdentify/facebook")
    Object signinFacebook(
            @Body JSONObject params,
            Continuation<? super User> continuation
    );

    /**
     * Google sign-in returns User, while bindGoogle under /api/user/auth/connect/third/ returns
     * BindGoogleResult. They are separate endpoints with separate result types, so a caller must
     * pick the method by purpose rather than by provider.
     */
    @POST("/api/user/thirdPartyIdentify/google")
    Object signinGoogle(
            @Body JSONObject params,
            Continuation<? super User> continuation
    );

    @POST("/api/user/thirdPartyIdentify/reddit")
    Object signinReddit(
            @Body JSONObject params,
            Continuation<? super User> continuation
    );

    /**
     * 登出
     */
    @POST("/api/user/auth/identify/signout")
    Object signout(
            Continuation<? super BaseResult> continuation
    );

    /**
     * 忘记密码请求重设密码验证邮件
     */
    @POST("/api/user/password/sendCodeMail")
    Object resetPasswordAskSendCodeMail(
            @Body JSONObject params,
            Continuation<? super BaseResult> continuation
    );

    /**
     * 校验重置密码验证码
     */
    @POST("/api/user/password/resetVerifyCode")
    Object checkVerifyCode(
            @Body JSONObject params,
            Continuation<? super BaseResult> continuation
    );

    /**
     * 重置密码
     */
    @POST("/api/user/password/reset")
    Object resetPassword(
            @Body JSONObject params,
            Continuation<? super BaseResult> continuation
    );

    /**
     * 修改密码
     */
    @POST("/api/user/auth/password/modify")
    Object changePassword(
            @Body JSONObject params,
            Continuation<? super BaseResult> continuation
    );

    /**
     * 获取OSS上传token
     */
    @POST("/api/community/auth/credential/ossToken")
    Object ossToken(
            Continuation<? super OssTokenResult> continuation
    );

    /**
     * 修改用户信息
     */
    @POST("/api/user/auth/userInfo/edit")
    Object editUserInfo(
            @Body JSONObject params,
            Continuation<? super User> continuation
    );

    /**
     * 获取用户信息
     */
    @POST("/api/user/auth/userInfo/detail")
    Object getUserInfo(
            @Body JSONObject params,
            Continuation<? super User> continuation
    );

    /**
     * 发送反馈
     */
    @POST("/api/user/auth/feedback/submit")
    Object feedback(
            @Body JSONObject params,
            Continuation<? super BaseResult> continuation
    );

    /**
     * 获取已绑定的三方账号
     */
    @POST("/api/user/auth/connect/list")
    Object getBoundAccounts(
            Continuation<? super BoundAccountsResult> continuation
    );

    /**
     * 添加邮箱 发送验证码
     */
    @POST("/api/user/auth/connect/email/add/prepare")
    Object addEmailPrepare(
            @Body JSONObject params,
            Continuation<? super BaseResult> continuation
    );

    /**
     * 添加邮箱 提交验证码
     */
    @POST("/api/user/auth/connect/email/add/verifyCode")
    Object addEmailVerifyCode(
            @Body JSONObject params,
            Continuation<? super BaseResult> continuation
    );

    /**
     * 修改邮箱 发送验证码
     */
    @POST("/api/user/auth/connect/email/change/prepare")
    Object changeEmailPrepare(
            @Body JSONObject params,
            Continuation<? super BaseResult> continuation
    );

    /**
     * 修改邮箱 提交验证码
     */
    @POST("/api/user/auth/connect/email/change/verifyCode")
    Object changeEmailVerifyCode(
            @Body JSONObject params,
            Continuation<? super BaseResult> continuation
    );

    /**
     * 绑定推特
     */
    @POST("/api/user/auth/connect/third/twitter")
    Object bindTwitter(
            @Body JSONObject params,
            Continuation<? super BindTwitterResult> continuation
    );

    /**
     * 绑定Google
     */
    @POST("/api/user/auth/connect/third/google")
    Object bindGoogle(
            @Body JSONObject params,
            Continuation<? super BindGoogleResult> continuation
    );

    /**
     * 绑定Facebook
     */
    @POST("/api/user/auth/connect/third/facebook")
    Object bindFacebook(
            @Body JSONObject params,
            Continuation<? super BindFacebookResult> continuation
    );

    /**
     * 绑定Reddit
     */
    @POST("/api/user/auth/connect/third/reddit")
    Object bindReddit(
            @Body JSONObject params,
            Continuation<? super BindRedditResult> continuation
    );

    /**
     * 绑定微信
     */
    @POST("/api/user/auth/connect/third/wechat")
    Object bindWechat(
            @Body JSONObject params,
            Continuation<? super BindWechatResult> continuation
    );

    /**
     * 上传头像
     */
    @POST("/api/user/auth/userInfo/uploadAvatar")
    Object uploadAvatar(
            @Body JSONObject params,
            Continuation<? super User> continuation
    );

    /**
     * 修改绑定手机号 发送验证码
     */
    @POST("/api/user/auth/connect/phone/change/prepare")
    Object requestChangePhoneVerificationCode(
            @Body JSONObject params,
            Continuation<? super BaseResult> continuation
    );

    /**
     * 校验修改绑定手机号验证码
     */
    @POST("/api/user/auth/connect/phone/change/verifyCode")
    Object checkChangePhoneVerifyCode(
            @Body JSONObject params,
            Continuation<? super BaseResult> continuation
    );

    /**
     * 校验或绑定邀请码
     */
    @POST("/api/user/auth/inviteCode/verifyOrBind")
    Object verifyOrBind(
            @Body JSONObject params,
            Continuation<? super BaseResult> continuation
    );

    /**
     * 获取用户平台标识
     */
    @POST("/api/user/auth/identify/getUserPlatformInfo")
    Object getUserPlatformInfo(
            Continuation<? super UserPlatformInfoResult> continuation
    );

    /**
     * 推送注册端token
     */
    @POST("/api/user/push/updateToken")
    Object pushToken(
            @Body JSONObject params,
            Continuation<? super BaseResult> continuation
    );

    /**
     * 检查消息列表是否需要提醒
     */
    @POST("/api/user/auth/notification/needNotify")
    Object needNotify(
            @Body JSONObject params,
            Continuation<? super NeedNotifyResult> continuation
    );

    /**
     * 其他用户信息
     */
    @POST("/api/user/otherUserInfo/detail")
    Object otherUserInfo(
            @Body JSONObject params,
            Continuation<? super User> continuation
    );

    /**
     * 拉黑用户
     */
    @POST("/api/user/auth/block/save")
    Object blockUser(
            @Body JSONObject params,
            Continuation<? super BaseResult> continuation
    );

    /**
     * 举报用户
     */
    @POST("/api/user/auth/report/reportUser")
    Object reportUser(
            @Body JSONObject params,
            Continuation<? super BaseResult> continuation
    );

    /**
     * 判断用户是否关注
     */
    @POST("/api/user/auth/userFollow/hasFollowing")
    Object isUserFollowed(
            @Body JSONObject params,
            Continuation<? super UserFollowedResult> continuation
    );

    /**
     * 关注用户
     */
    @POST("/api/user/auth/userFollow/following")
    Object followUser(
            @Body JSONObject params,
            Continuation<? super BaseResult> continuation
    );

    /**
     * 取消关注用户
     */
    @POST("/api/user/auth/userFollow/cancelFollowing")
    Object unFollowUser(
            @Body JSONObject params,
            Continuation<? super BaseResult> continuation
    );

    /**
     * 获取关注列表
     */
    @POST("/api/user/userFollow/followingList")
    Object userFollowingList(
            @Body JSONObject params,
            Continuation<? super FollowingListResult> continuation
    );

    /**
     * 获取粉丝列表
     */
    @POST("/api/user/userFollow/followerList")
    Object followerList(
            @Body JSONObject params,
            Continuation<? super FollowerListResult> continuation
    );

    /**
     * 获取通知消息列表
     */
    @POST("/api/user/auth/notification/list")
    Object messageList(
            @Body JSONObject params,
            Continuation<? super NotificationListResult> continuation
    );

    /**
     * 挑战下的帖子列表
     */
    @POST("/api/community/challenge/postList")
    Object challengePostList(
            @Body JSONObject params,
            Continuation<? super PostListResult> continuation
    );

    /**
     * 取消点赞动弹
     */
    @POST("/api/community/auth/post/dislike")
    Object disLikePost(
            @Body JSONObject params,
            Continuation<? super BaseResult> continuation
    );

    /**
     * 发布动弹
     */
    @POST("/api/community/auth/post/add")
    Object postPost(
            @Body JSONObject params,
            Continuation<? super PostResult> continuation
    );

    /**
     * 删除推文
     */
    @POST("/api/community/auth/post/delete")
    Object deletePost(
            @Body JSONObject params,
            Continuation<? super BaseResult> continuation
    );

    /**
     * 获取分类列表
     */
    @POST("/api/community/category/list")
    Object categoryList(
            @Body JSONObject params,
            Continuation<? super CategoryListResult> continuation
    );

    /**
     * 举报动弹
     */
    @POST("/api/community/auth/report/reportPost")
    Object reportPost(
            @Body JSONObject params,
            Continuation<? super BaseResult> continuation
    );

    /**
     * 拉黑推文
     */
    @POST("/api/community/auth/block/post/save")
    Object blockPost(
            @Body JSONObject params,
            Continuation<? super BaseResult> continuation
    );

    /**
     * 点赞动弹
     */
    @POST("/api/community/auth/post/like")
    Object likePost(
            @Body JSONObject params,
            Continuation<? super BaseResult> continuation
    );

    /**
     * 用户获取动弹发布历史
     */
    @POST("/api/community/post/userList")
    Object getUserPost(
            @Body JSONObject params,
            Continuation<? super PostListResult> continuation
    );


    /**
     * 社区Banner
     */
    @POST("/api/community/banner/list")
    Object getCommunityBanners(
            @Body JSONObject params,
            Continuation<? super Banners> continuation
    );

    /**
     * 用户获取动弹发布历史
     */
    @POST("/api/community/auth/myContent")
    Object getMyPost(
            @Body JSONObject params,
            Continuation<? super PostListResult> continuation
    );

    /**
     * 发现列表
     */
    @POST("/api/community/banner/discoveryList")
    Object getDiscoveryList(
            @Body JSONObject params,
            Continuation<? super DiscoveryListResult> continuation
    );

    /**
     * 查询推文详情
     */
    @POST("/api/community/post/detail")
    Object getPostDetail(
            @Body JSONObject params,
            Continuation<? super PostDetailResult> continuation
    );


    /**
     * 修改动弹
     */
    @POST("/api/community/auth/post/edit")
    Object editPost(
            @Body JSONObject params,
            Continuation<? super PostResult> continuation
    );

    /**
     * 分享推文
     */
    @POST("/api/community/post/sharePost")
    Object sharePost(
            @Body JSONObject params,
            Continuation<? super BaseResult> continuation
    );


    // ################ comment ################


    /**
     * 发表评论
     */
    @POST("/api/community/auth/comment/add")
    Object addComment(
            @Body JSONObject params,
            Continuation<? super CommentResult> continuation
    );

    /**
     * 删除评论
     */
    @POST("/api/community/auth/comment/delete")
    Object deleteComment(
            @Body JSONObject params,
            Continuation<? super BaseResult> continuation
    );

    /**
     * 编辑评论
     */
    @POST("/api/community/auth/comment/edit")
    Object editComment(
            @Body JSONObject params,
            Continuation<? super CommentResult> continuation
    );

    /**
     * 获取浏览历史
     */
    @POST("/api/community/auth/browse/history/postList")
    Object getPostHistory(
            @Body JSONObject params,
            Continuation<? super PostHistoryResult> continuation
    );

    /**
     * 获取评论列表
     */
    @POST("/api/community/comment/list")
    Object getCommentList(
            @Body JSONObject params,
            Continuation<? super CommentListResult> continuation
    );

    /**
     * 获取评论的更多回复
     */
    @POST("/api/community/comment/moreReply")
    Object getCommentDetail(
            @Body JSONObject params,
            Continuation<? super CommentResult> continuation
    );

    /**
     * 点赞评论
     */
    @POST("/api/community/auth/comment/like")
    Object likeComment(
            @Body JSONObject params,
            Continuation<? super BaseResult> continuation
    );

    /**
     * 取消点赞评论
     */
    @POST("/api/community/auth/comment/dislike")
    Object dislikeComment(
            @Body JSONObject params,
            Continuation<? super BaseResult> continuation
    );


    // ################ vote ################


    /**
     * 发表投票评论
     */
    @POST("/api/community/auth/product/vote/addComment")
    Object voteAdd(
            @Body JSONObject params,
            Continuation<? super BaseResult> continuation
    );

    /**
     * Decodes into VoteCommentsResult, the same type voteCommentList returns. Both comment lists
     * share one model and differ only in path.
     */
    @POST("/api/community/product/vote/noUseCommentList")
    Object noUseCommentList(
            @Body JSONObject params,
            Continuation<? super VoteCommentsResult> continuation
    );

    /**
     * Reports go to commentReport and blocks to commentBlock. Both reply with BaseResult only, so
     * the caller learns the outcome but gets no updated comment back and has to adjust any list it
     * already shows.
     */
    @POST("/api/community/auth/product/vote/commentReport")
    Object reportVoteComment(
            @Body JSONObject params,
            Continuation<? super BaseResult> continuation
    );

    /**
     * 拉黑评论
     */
    @POST("/api/community/auth/product/vote/commentBlock")
    Object blockVoteComment(
            @Body JSONObject params,
            Continuation<? super BaseResult> continuation
    );

    /**
     * 删除自己的评论
     */
    @POST("/api/community/auth/product/vote/delComment")
    Object deleteVoteComment(
            @Body JSONObject params,
            Continuation<? super BaseResult> continuation
    );

    /**
     * 修改评论
     */
    @POST("/api/community/auth/product/vote/editComment")
    Object voteCommentEdit(
            @Body JSONObject params,
            Continuation<? super BaseResult> continuation
    );

    /**
     * 点赞评论
     */
    @POST("/api/community/auth/product/vote/commentLike")
    Object voteCommentLike(
            @Body JSONObject params,
            Continuation<? super BaseResult> continuation
    );

    /**
     * 取消点赞评论
     */
    @POST("/api/community/auth/product/vote/commentDislike")
    Object voteCommentDislike(
            @Body JSONObject params,
            Continuation<? super BaseResult> continuation
    );

    /**
     * 发表回复
     */
    @POST("/api/community/auth/product/vote/replyComment")
    Object voteReplyComment(
            @Body JSONObject params,
            Continuation<? super VoteReplyCommentResult> continuation
    );

    /**
     * 获取评论下回复列表
     */
    @POST("/api/community/product/vote/replyList")
    Object voteReplyList(
            @Body JSONObject params,
            Continuation<? super VoteCommentWithReplyListResult> continuation
    );

    /**
     * 获取评论列表
     */
    @POST("/api/community/product/vote/commentList")
    Object voteCommentList(
            @Body JSONObject params,
            Continuation<? super VoteCommentsResult> continuation
    );


    // ################ challenge ################


    /**
     * 社区推荐挑战列表
     */
    @POST("/api/community/home/recommendChallengeList")
    Object communityChallengeList(
            @Body JSONObject params,
            Continuation<? super ChallengeListResult> continuation
    );

    /**
     * 社区推荐话题列表
     */
    @POST("/api/community/home/recommendTopicList")
    Object communityTopicList(
            @Body JSONObject params,
            Continuation<? super TopicListResult> continuation
    );

    /**
     * 查询挑战详情
     */
    @POST("/api/community/challenge/detail")
    Object challengeDetail(
            @Body JSONObject params,
            Continuation<? super ChallengeDetailResult> continuation
    );

    /**
     * 查询规则
     */
    @POST("/api/community/challenge/challengeRule")
    Object challengeRule(
            @Body JSONObject params,
            Continuation<? super ChallengeRuleResult> continuation
    );

    /**
     * 查询挑战列表
     */
    @POST("/api/community/challenge/selectList")
    Object challengeList(
            @Body JSONObject params,
            Continuation<? super ChallengeListResult> continuation
    );

    /**
     * 查询自己的挑战排名
     */
    @POST("/api/auth/community/challenge/selfRank")
    Object challengeRank(
            @Body JSONObject params,
            Continuation<? super ChallengeRankResult> continuation
    );

    /**
     * Posts the caller's body to product/detail and decodes a ProductDetailResult. Unlike the
     * product list calls that follow, its result type describes a single product.
     */
    @POST("/api/community/product/detail")
    Object productDetail(
            @Body JSONObject params,
            Continuation<? super ProductDetailResult> continuation
    );

    /**
     * productList, productRecommendList and queryProduct all decode into ProductListResult. A
     * change to that type's fields alters parsing for all three calls at once; they differ only in
     * path.
     */
    @POST("/api/community/product/list")
    Object productList(
            @Body JSONObject params,
            Continuation<? super ProductListResult> continuation
    );

    /**
     * Takes the same body and result types as productList, and the recommend/list path is the only
     * difference. Which list comes back is decided solely by which method the caller invokes.
     */
    @POST("/api/community/product/recommend/list")
    Object productRecommendList(
            @Body JSONObject params,
            Continuation<? super ProductListResult> continuation
    );

    /**
     * Searches chord processes under the /api/course prefix and decodes ChordsResult. It sits
     * among the product calls but targets the course service, not the community service.
     */
    @POST("/api/course/search/chordProcess/queryList")
    Object queryChord(
            @Body JSONObject params,
            Continuation<? super ChordsResult> continuation
    );

    /**
     * Course video search returns SearchCoursesResult, a different type from the
     * CourseVideosResult of getCourseVideos. Search hits and browse lists are therefore parsed
     * into separate models.
     */
    @POST("/api/course/courseVideo/search/queryList")
    Object queryCourse(
            @Body JSONObject params,
            Continuation<? super SearchCoursesResult> continuation
    );

    /**
     * Product search decodes into ProductListResult, the same type as productList, so search hits
     * and normal product listings share one model.
     */
    @POST("/api/community/product/search/queryList")
    Object queryProduct(
            @Body JSONObject params,
            Continuation<? super ProductListResult> continuation
    );

    /**
     * Reads reviews from evaluate/list, a path without the auth segment. All six review writes
     * that follow (block, delete, save, report, like, dislike) use the
     * /api/community/auth/product/evaluate/ prefix instead.
     */
    @POST("/api/community/product/evaluate/list")
    Object getProductReviewList(
            @Body JSONObject params,
            Continuation<? super ReviewListResult> continuation
    );

    /**
     * Decodes a VoteDetailResult. The vote comment calls share this /api/community/product/vote/
     * prefix for reads and the auth variant of it for writes.
     */
    @POST("/api/community/product/vote/detail")
    Object voteDetail(
            @Body JSONObject params,
            Continuation<? super VoteDetailResult> continuation
    );

    /**
     * Replies with BaseResult only and does not return the blocked review. A list already on
     * screen stays as it was until the caller removes the item or calls getProductReviewList
     * again.
     */
    @POST("/api/community/auth/product/evaluate/block")
    Object blockProductReview(
            @Body JSONObject params,
            Continuation<? super BaseResult> continuation
    );

    /**
     * Has the same request and result shape as the block call, and only the final path segment
     * selects the action. The caller must fill the body with whatever the server reads to find the
     * review.
     */
    @POST("/api/community/auth/product/evaluate/delete")
    Object deleteProductReview(
            @Body JSONObject params,
            Continuation<? super BaseResult> continuation
    );

    /**
     * Saves a review and gets back BaseResult, not the created review. A caller that wants to show
     * the new entry has to fetch the list again.
     */
    @POST("/api/community/auth/product/evaluate/save")
    Object addProductReview(
            @Body JSONObject params,
            Continuation<? super BaseResult> continuation
    );

    /**
     * On a non-2xx HTTP status, the suspended call resumes with Retrofit's HttpException instead
     * of a BaseResult. Callers therefore need to catch that exception as well as inspect any
     * result they receive.
     */
    @POST("/api/community/auth/product/evaluate/report")
    Object reportProductReview(
            @Body JSONObject params,
            Continuation<? super BaseResult> continuation
    );

    /**
     * Liking and unliking a review are two separate paths rather than one toggle, so the caller
     * picks which one to call from the like state it holds. Calling this twice sends two identical
     * requests, since nothing here deduplicates them.
     */
    @POST("/api/community/auth/product/evaluate/like")
    Object likeProductReview(
            @Body JSONObject params,
            Continuation<? super BaseResult> continuation
    );

    /**
     * Undoes likeProductReview through the dislike segment. If the call throws, the client does
     * not know the server-side state, and any retry or rollback is up to the caller.
     */
    @POST("/api/community/auth/product/evaluate/dislike")
    Object cancelLikeProductReview(
            @Body JSONObject params,
            Continuation<? super BaseResult> continuation
    );

    /**
     * The three goods calls share /api/community/auth/goods/ and each has its own result type:
     * user assets here, the related goods list next, and the classification last.
     */
    @POST("/api/community/auth/goods/userAssets")
    Object getGoodsUserAssets(
            @Body JSONObject params,
            Continuation<? super GoodsAssetsResult> continuation
    );

    /**
     * Posts to goodsRelatedList and decodes GoodsListResult. Because the method declares no other
     * parameters, every filter the server reads has to be carried in the JSON body.
     */
    @POST("/api/community/auth/goods/goodsRelatedList")
    Object getGoodsList(
            @Body JSONObject params,
            Continuation<? super GoodsListResult> continuation
    );

    /**
     * Decodes GoodsClassifyResult. Like the other goods calls, it requires a non-null body
     * argument even when the caller has nothing specific to send.
     */
    @POST("/api/community/auth/goods/goodsClassify")
    Object getGoodsClassify(
            @Body JSONObject params,
            Continuation<? super GoodsClassifyResult> continuation
    );

    /**
     * Group detail and group list sit under /api/community/group/ without the auth segment. The
     * posts of a group come from getGroupPostList under /api/community/post/ instead.
     */
    @POST("/api/community/group/detail")
    Object getGroupDetail(
            @Body JSONObject params,
            Continuation<? super GroupDetailResult> continuation
    );

    /**
     * Returns GroupListResult, a separate type from the GroupDetailResult above, so an entry from
     * the list is not itself a detail object.
     */
    @POST("/api/community/group/list")
    Object getGroupList(
            @Body JSONObject params,
            Continuation<? super GroupListResult> continuation
    );

    // ################ live course ################

    @POST("/api/course/banner/list")
    Object getBanners(
            @Body JSONObject params,
            Continuation<? super Banners> continuation
    );

    /**
     * Lists instructors from the public mentor/list path into InstructorsResult.
     * getFavoriteInstructors reads from an auth path into a different type,
     * FavoriteInstructorsResult.
     */
    @POST("/api/course/mentor/list")
    Object getInstructors(
            @Body JSONObject params,
            Continuation<? super InstructorsResult> continuation
    );

    /**
     * Favourites are split by kind in the path, with list/mentor here and list/video for
     * getFavoriteVideos. Each kind decodes into its own result type.
     */
    @POST("/api/course/auth/favorite/list/mentor")
    Object getFavoriteInstructors(
            @Body JSONObject params,
            Continuation<? super FavoriteInstructorsResult> continuation
    );

    /**
     * Declares no body, so nothing from the caller shapes the request. selectedInstrument sends
     * the user's choice back through the auth instrument/choose path.
     */
    @POST("/api/course/instrument/list")
    Object getInstruments(
            Continuation<? super InstrumentsResult> continuation
    );

    /**
     * Decodes a single InstructorInfoResult from mentor/detail. The method has no path or query
     * parameters, so whatever selects the instructor must be in the caller's JSON body.
     */
    @POST("/api/course/mentor/detail")
    Object getInstructorInfo(
            @Body JSONObject params,
            Continuation<? super InstructorInfoResult> continuation
    );

    /**
     * Unlike getCourseVideos, this path has the auth segment and ends in vod. It decodes a detail
     * type rather than a list.
     */
    @POST("/api/course/auth/courseVideo/vod")
    Object getCourseVideoDetail(
            @Body JSONObject params,
            Continuation<? super CourseVideoDetailResult> continuation
    );

    /**
     * getCourseVideos and getCourseHistory both decode CourseVideosResult, so the public list and
     * the auth history share one model and differ only in path.
     */
    @POST("/api/course/courseVideo/list")
    Object getCourseVideos(
            @Body JSONObject params,
            Continuation<? super CourseVideosResult> continuation
    );

    /**
     * Decodes FavoriteVideosResult, not CourseVideosResult, so favourite videos use their own
     * model even though they come from the same course service.
     */
    @POST("/api/course/auth/favorite/list/video")
    Object getFavoriteVideos(
            @Body JSONObject params,
            Continuation<? super FavoriteVideosResult> continuation
    );

    /**
     * Reuses CourseVideosResult from getCourseVideos. The reply shapes of the two endpoints have
     * to stay compatible with that one shared type.
     */
    @POST("/api/course/auth/courseVideo/history")
    Object getCourseHistory(
            @Body JSONObject params,
            Continuation<? super CourseVideosResult> continuation
    );

    /**
     * Posts to courseVideo/completed and gets BaseResult. It is separate from
     * reportLearningProcess, which posts to courseVideo/process and returns its own
     * ReportLearningProcessResult.
     */
    @POST("/api/course/auth/courseVideo/completed")
    Object markAsComplete(
            @Body JSONObject params,
            Continuation<? super BaseResult> continuation
    );

    /**
     * favor returns FavorResult while disfavor returns only BaseResult, so the two halves of the
     * toggle give different data back. Both take the caller's JSON body.
     */
    @POST("/api/course/auth/favorite/favor")
    Object favor(
            @Body JSONObject params,
            Continuation<? super FavorResult> continuation
    );

    /**
     * Undoes favor under the same /api/course/auth/favorite/ prefix. Repeated calls each send a
     * new request.
     */
    @POST("/api/course/auth/favorite/disfavor")
    Object disfavor(
            @Body JSONObject params,
            Continuation<? super BaseResult> continuation
    );

    /**
     * The reply is decoded as BaseResult, so the caller can read only the fields that type
     * declares; no dedicated count type is used here.
     */
    @POST("/api/course/auth/favorite/count")
    Object getFavorCount(
            @Body JSONObject params,
            Continuation<? super BaseResult> continuation
    );

    /**
     * Posts to guide/disable with no body. It is the argument-free alternative to answer below;
     * both sit under /api/course/auth/guide/, while getQuestions reads from guide/question/list.
     */
    @POST("/api/course/auth/guide/disable")
    Object skipQuestions(
            Continuation<? super BaseResult> continuation
    );

    /**
     * Posts one answer to the course service and gets only BaseResult back. By contrast,
     * answerAndNextQuestion targets the user service and returns the next QuestionResult.
     */
    @POST("/api/course/auth/guide/question/answer")
    Object answer(
            @Body JSONObject params,
            Continuation<? super BaseResult> continuation
    );

    /**
     * Requests an upload URL under /api/community/auth/credential/, the same prefix as ossToken
     * and vodToken. The file itself never goes through this interface, since every body here is a
     * JSONObject and no method takes a file or multipart part.
     */
    @POST("/api/community/auth/credential/awsS3UploadUrl")
    Object getAwsS3UploadUrl(
            @Body JSONObject params,
            Continuation<? super GetAwsS3UploadUrlResult> continuation
    );

    /**
     * A bodyless credential request that returns VodTokenResult. Like ossToken, it declares no
     * caller parameters at all.
     */
    @POST("/api/community/auth/credential/vodToken")
    Object vodToken(
            Continuation<? super VodTokenResult> continuation
    );

    /**
     * Posts progress to courseVideo/process and decodes ReportLearningProcessResult. Each report
     * is a separate request, and this interface does no batching or deduplication.
     */
    @POST("/api/course/auth/courseVideo/process")
    Object reportLearningProcess(
            @Body JSONObject params,
            Continuation<? super ReportLearningProcessResult> continuation
    );

    /**
     * Reads learningProgress with a body into CourseProgressResult. getLearningDetail below reads
     * learningDetail with no body into LearningDetailResult.
     */
    @POST("/api/course/auth/learningProgress")
    Object getCourseProgressList(
            @Body JSONObject params,
            Continuation<? super CourseProgressResult> continuation
    );

    /**
     * Has no body parameter, so the caller cannot narrow this request. The reply can depend only
     * on the path and on whatever the client adds to every request.
     */
    @POST("/api/course/auth/learningDetail")
    Object getLearningDetail(
            Continuation<? super LearningDetailResult> continuation
    );

    /**
     * tabs/list returns TabsResult and tabs/single returns TabDetailResult. The list and the
     * single tab use different types.
     */
    @POST("/api/course/tabs/list")
    Object getTabs(
            @Body JSONObject params,
            Continuation<? super TabsResult> continuation
    );

    /**
     * Fetches one tab. The value that selects it goes in the JSON body, because the method has no
     * other parameter.
     */
    @POST("/api/course/tabs/single")
    Object getTabDetail(
            @Body JSONObject params,
            Continuation<? super TabDetailResult> continuation
    );

    /**
     * Writes to learn/editUserLearn and gets BaseResult back, not the updated data. A caller that
     * shows that data has to fetch it again.
     */
    @POST("/api/course/auth/learn/editUserLearn")
    Object editUserLearn(
            @Body JSONObject params,
            Continuation<? super BaseResult> continuation
    );

    /**
     * Posts a choice to instrument/choose under the auth prefix. getInstruments reads the options
     * from the public instrument/list path.
     */
    @POST("/api/course/auth/instrument/choose")
    Object selectedInstrument(
            @Body JSONObject params,
            Continuation<? super BaseResult> continuation
    );

    /**
     * A bodyless call to course/listAll, decoded as CourseRecommendResult. The method name and the
     * path word differ, so search by path when matching it to server endpoints.
     */
    @POST("/api/course/course/listAll")
    Object getCourseRecommend(
            Continuation<? super CourseRecommendResult> continuation
    );

    /**
     * This method, getFeaturedPostList, getCommunityHomeRecommend and topicPostList decode
     * PostListResult. That type is shared with queryPost2, challengePostList, getUserPost and
     * getMyPost, so changing it affects all of them.
     */
    @POST("/api/community/post/groupList")
    Object getGroupPostList(
            @Body JSONObject params,
            Continuation<? super PostListResult> continuation
    );

    /**
     * Featured posts come from post/featureList. The request and result shape match
     * getGroupPostList, and only the path differs.
     */
    @POST("/api/community/post/featureList")
    Object getFeaturedPostList(
            @Body JSONObject params,
            Continuation<? super PostListResult> continuation
    );

    /**
     * Reads from the /api/community/home/ prefix, which also serves communityChallengeList and
     * communityTopicList with their own result types.
     */
    @POST("/api/community/home/recommendedList")
    Object getCommunityHomeRecommend(
            @Body JSONObject params,
            Continuation<? super PostListResult> continuation
    );

    /**
     * Reads marking/query under the user service's auth prefix, while snCodeQuery uses
     * marking/sncode/query without auth. Each decodes into its own result type.
     */
    @POST("/api/user/auth/marking/query")
    Object checkSignMarking(
            @Body JSONObject params,
            Continuation<? super SignMarkingResult> continuation
    );

    /**
     * Decodes SnCodeResult. The value to look up travels in the JSON body, as the method declares
     * no other parameter.
     */
    @POST("/api/user/marking/sncode/query")
    Object snCodeQuery(
            @Body JSONObject params,
            Continuation<? super SnCodeResult> continuation
    );

    /**
     * Posts the caller's body to version/updateInfo and decodes CheckVersionResult. Nothing in
     * this interface adds build information, so anything the server needs must be in that body or
     * added by the client.
     */
    @POST("/api/user/version/updateInfo")
    Object checkVersion(
            @Body JSONObject params,
            Continuation<? super CheckVersionResult> continuation
    );

    /**
     * topicDetail, topicList and topicPostList share /api/community/topic/ and return three
     * different types: one topic's detail, a list of topics and a list of posts.
     */
    @POST("/api/community/topic/detail")
    Object topicDetail(
            @Body JSONObject params,
            Continuation<? super TopicDetailResult> continuation
    );

    /**
     * Decodes TopicListResult, the same type communityTopicList returns from the home path, so
     * both topic lists share one model.
     */
    @POST("/api/community/topic/selectList")
    Object topicList(
            @Body JSONObject params,
            Continuation<? super TopicListResult> continuation
    );

    /**
     * Lists a topic's posts, decoded as PostListResult like the other post lists, so the same
     * parsing applies to all of them.
     */
    @POST("/api/community/topic/postList")
    Object topicPostList(
            @Body JSONObject params,
            Continuation<? super PostListResult> continuation
    );

    /**
     * Reads popup/detail from the course service but decodes the reply into
     * ActivityPopupListResult, a list type, so the reply is parsed by that type's fields rather
     * than as one detail object.
     */
    @POST("/api/course/popup/detail")
    Object activityPopup(
            @Body JSONObject params,
            Continuation<? super ActivityPopupListResult> continuation
    );

}
