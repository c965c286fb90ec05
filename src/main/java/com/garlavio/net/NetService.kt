package com.garlavio.net

import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

import com.garlavio.data.ActivityPopupListResult
import com.garlavio.data.AppKeys
import com.garlavio.data.Banners
import com.garlavio.data.BaseResult
import com.garlavio.data.BindFacebookResult
import com.garlavio.data.BindGoogleResult
import com.garlavio.data.BindRedditResult
import com.garlavio.data.BindTwitterResult
import com.garlavio.data.BindWechatResult
import com.garlavio.data.BoundAccountsResult
import com.garlavio.data.CategoryListResult
import com.garlavio.data.ChallengeDetailResult
import com.garlavio.data.ChallengeListResult
import com.garlavio.data.ChallengeRankResult
import com.garlavio.data.ChallengeRuleResult
import com.garlavio.data.CheckVersionResult
import com.garlavio.data.ChordsResult
import com.garlavio.data.CommentListResult
import com.garlavio.data.CommentResult
import com.garlavio.data.CourseProgressResult
import com.garlavio.data.CourseRecommendResult
import com.garlavio.data.CourseVideoDetailResult
import com.garlavio.data.CourseVideosResult
import com.garlavio.data.DiscoveryListResult
import com.garlavio.data.FavorResult
import com.garlavio.data.FavoriteInstructorsResult
import com.garlavio.data.FavoriteVideosResult
import com.garlavio.data.FollowerListResult
import com.garlavio.data.FollowingListResult
import com.garlavio.data.GetAwsS3UploadUrlResult
import com.garlavio.data.GoodsAssetsResult
import com.garlavio.data.GoodsClassifyResult
import com.garlavio.data.GoodsListResult
import com.garlavio.data.GroupDetailResult
import com.garlavio.data.GroupListResult
import com.garlavio.data.InstructorInfoResult
import com.garlavio.data.InstructorsResult
import com.garlavio.data.InstrumentsResult
import com.garlavio.data.LearningDetailResult
import com.garlavio.data.NeedNotifyResult
import com.garlavio.data.NotificationListResult
import com.garlavio.data.OssTokenResult
import com.garlavio.data.PostDetailResult
import com.garlavio.data.PostHistoryResult
import com.garlavio.data.PostListResult
import com.garlavio.data.PostResult
import com.garlavio.data.ProductDetailResult
import com.garlavio.data.ProductListResult
import com.garlavio.data.ProvinceListResult
import com.garlavio.data.QueryChallengeResult
import com.garlavio.data.QueryPostResult
import com.garlavio.data.QueryResult
import com.garlavio.data.QueryTopicResult
import com.garlavio.data.QueryUserResult
import com.garlavio.data.QuestionResult
import com.garlavio.data.RecommendedKeywordListResult
import com.garlavio.data.RefreshToken
import com.garlavio.data.RegionsResult
import com.garlavio.data.ReportLearningProcessResult
import com.garlavio.data.ReviewListResult
import com.garlavio.data.SearchCoursesResult
import com.garlavio.data.SignMarkingResult
import com.garlavio.data.SiteRegionResult
import com.garlavio.data.SnCodeResult
import com.garlavio.data.TabDetailResult
import com.garlavio.data.TabsResult
import com.garlavio.data.TopicDetailResult
import com.garlavio.data.TopicListResult
import com.garlavio.data.User
import com.garlavio.data.UserFollowedResult
import com.garlavio.data.UserPlatformInfoResult
import com.garlavio.data.VodTokenResult
import com.garlavio.data.VoteCommentWithReplyListResult
import com.garlavio.data.VoteCommentsResult
import com.garlavio.data.VoteDetailResult
import com.garlavio.data.VoteReplyCommentResult

import org.json.JSONObject

interface NetService {

    /**
     * 获取appKey
     */
    @POST("/api/gateway/appKey")
    suspend fun getAppKeys(): AppKeys

    /**
     * 区域
     */
    @POST("/api/user/countryRegion/list")
    suspend fun getRegions(): RegionsResult

    /**
     * 获取站点号信息
     */
    @POST("/api/gateway/siteRegion")
    suspend fun getSiteRegion(): SiteRegionResult

    /**
     * 刷新token
     */
    @POST("/api/gateway/refreshToken")
    suspend fun refreshToken(): RefreshToken

    /**
     * 验证token有效性
     */
    @POST("/api/gateway/auth/accessTokenValidate")
    suspend fun accessTokenValidate(): BaseResult

    /**
     * keywordList热词列表
     */
    @POST("/api/community/search/keywordList")
    suspend fun recommendedKeywordList(): RecommendedKeywordListResult

    /**
     * 查省列表
     */
    @POST("/api/user/province/list")
    suspend fun getProvinceList(@Body params: JSONObject): ProvinceListResult

    /**
     * 广场搜索接口
     */
    @POST("/api/community/search/query")
    suspend fun query(@Body params: JSONObject): QueryResult

    /**
     * 查询话题
     */
    @POST("/api/community/search/queryTopic")
    suspend fun queryTopic(@Body params: JSONObject): QueryTopicResult

    /**
     * 查询用户
     */
    @POST("/api/user/search/queryUser")
    suspend fun queryUser(@Body params: JSONObject): QueryUserResult

    /**
     * 查询帖子
     */
    @POST("/api/community/search/queryPost")
    suspend fun queryPost(@Body params: JSONObject): QueryPostResult

    /**
     * 广场查询帖子列表
     */
    @POST("/api/community/search/postList")
    suspend fun queryPost2(@Body params: JSONObject): PostListResult

    /**
     * 查询挑战
     */
    @POST("/api/community/search/queryChallenge")
    suspend fun queryChallenge(@Body params: JSONObject): QueryChallengeResult

    /**
     * 问卷和标签，请求问卷题库
     */
    @POST("/api/course/auth/guide/question/list")
    suspend fun getQuestions(): QuestionResult

    /**
     * 回答问题 + 获取下一个问题
     */
    @POST("/api/user/auth/guide/answerAndNextQuestion")
    suspend fun answerAndNextQuestion(@Body params: JSONObject): QuestionResult


    /**
     * 注册准备
     */
    @POST("/api/user/identify/register/prepare")
    suspend fun signupPrepare(@Body params: JSONObject): BaseResult

    /**
     * 校验注册验证码
     */
    @POST("/api/user/identify/register/verifyCode")
    suspend fun signupVerifyCode(@Body params: JSONObject): User

    /**
     * 登录
     */
    @POST("/api/user/identify/signin")
    suspend fun signin(@Body params: JSONObject): User

    /**
     * 通用请求，url由调用方传入
     */
    @POST
    suspend fun commonRequest(@Url url: String, @Body params: JSONObject): Any

    /**
     * 用户请求通过邮箱验证码登录
     */
    @POST("/api/user/identify/login/send/email/verificationCode")
    suspend fun requestSigninEmailVerificationCode(@Body params: JSONObject): BaseResult

    /**
     * 通过邮箱验证码登录
     */
    @POST("/api/user/identify/login/email/verificationCode")
    suspend fun signinWithEmailVerificationCode(@Body params: JSONObject): User

    /**
     * 用户请求通过手机验证码登录
     */
    @POST("/api/user/identify/login/sendPhoneVerifyCode")
    suspend fun requestSigninPhoneVerificationCode(@Body params: JSONObject): BaseResult

    /**
     * 绑定手机号时发送短信验证码
     */
    @POST("/api/user/connect/phone/sendVerifyCode")
    suspend fun requestSigninPhoneVerificationCode4Binding(@Body params: JSONObject): BaseResult

    /**
     * 绑定手机号时校验验证码
     */
    @POST("/api/user/connect/phone/checkVerifyCode")
    suspend fun checkVerifyCode4Binding(@Body params: JSONObject): BaseResult

    /**
     * 通过手机验证码登录
     */
    @POST("/api/user/identify/login/phoneVerifyCode")
    suspend fun signinWithPhoneVerificationCode(@Body params: JSONObject): User

    /**
     * 微信登录
     */
    @POST("/api/user/thirdPartyIdentify/wechat")
    suspend fun signinWechat(@Body params: JSONObject): User

    /**
     * Twitter sign-in. Like the WeChat, Facebook, Google and Reddit variants, the reply is decoded
     * as User, the same type the password and verification-code sign-ins return. Code that stores
     * the signed-in user can treat all of them alike.
     */
    @POST("/api/user/thirdPartyIdentify/twitter")
    suspend fun signinTwitter(@Body params: JSONObject): User

    /**
     * Facebook sign-in. The third-party credential goes in the JSON body and the reply is a User.
     */
    @POST("/api/user/thirdPartyIdentify/facebook")
    suspend fun signinFacebook(@Body params: JSONObject): User

    /**
     * Google sign-in. The third-party credential goes in the JSON body and the reply is a User.
     */
    @POST("/api/user/thirdPartyIdentify/google")
    suspend fun signinGoogle(@Body params: JSONObject): User

    /**
     * Reddit sign-in. The third-party credential goes in the JSON body and the reply is a User.
     */
    @POST("/api/user/thirdPartyIdentify/reddit")
    suspend fun signinReddit(@Body params: JSONObject): User

    /**
     * 登出
     */
    @POST("/api/user/auth/identify/signout")
    suspend fun signout(): BaseResult

    /**
     * 忘记密码请求重设密码验证邮件
     */
    @POST("/api/user/password/sendCodeMail")
    suspend fun resetPasswordAskSendCodeMail(@Body params: JSONObject): BaseResult

    /**
     * 校验重置密码验证码
     */
    @POST("/api/user/password/resetVerifyCode")
    suspend fun checkVerifyCode(@Body params: JSONObject): BaseResult

    /**
     * 重置密码
     */
    @POST("/api/user/password/reset")
    suspend fun resetPassword(@Body params: JSONObject): BaseResult

    /**
     * 修改密码
     */
    @POST("/api/user/auth/password/modify")
    suspend fun changePassword(@Body params: JSONObject): BaseResult

    /**
     * 获取OSS上传token
     */
    @POST("/api/community/auth/credential/ossToken")
    suspend fun ossToken(): OssTokenResult

    /**
     * 修改用户信息
     */
    @POST("/api/user/auth/userInfo/edit")
    suspend fun editUserInfo(@Body params: JSONObject): User

    /**
     * 获取用户信息
     */
    @POST("/api/user/auth/userInfo/detail")
    suspend fun getUserInfo(@Body params: JSONObject): User

    /**
     * 发送反馈
     */
    @POST("/api/user/auth/feedback/submit")
    suspend fun feedback(@Body params: JSONObject): BaseResult

    /**
     * 获取已绑定的三方账号
     */
    @POST("/api/user/auth/connect/list")
    suspend fun getBoundAccounts(): BoundAccountsResult

    /**
     * 添加邮箱 发送验证码
     */
    @POST("/api/user/auth/connect/email/add/prepare")
    suspend fun addEmailPrepare(@Body params: JSONObject): BaseResult

    /**
     * 添加邮箱 提交验证码
     */
    @POST("/api/user/auth/connect/email/add/verifyCode")
    suspend fun addEmailVerifyCode(@Body params: JSONObject): BaseResult

    /**
     * 修改邮箱 发送验证码
     */
    @POST("/api/user/auth/connect/email/change/prepare")
    suspend fun changeEmailPrepare(@Body params: JSONObject): BaseResult

    /**
     * 修改邮箱 提交验证码
     */
    @POST("/api/user/auth/connect/email/change/verifyCode")
    suspend fun changeEmailVerifyCode(@Body params: JSONObject): BaseResult

    /**
     * 绑定推特
     */
    @POST("/api/user/auth/connect/third/twitter")
    suspend fun bindTwitter(@Body params: JSONObject): BindTwitterResult

    /**
     * 绑定Google
     */
    @POST("/api/user/auth/connect/third/google")
    suspend fun bindGoogle(@Body params: JSONObject): BindGoogleResult

    /**
     * 绑定Facebook
     */
    @POST("/api/user/auth/connect/third/facebook")
    suspend fun bindFacebook(@Body params: JSONObject): BindFacebookResult

    /**
     * 绑定Reddit
     */
    @POST("/api/user/auth/connect/third/reddit")
    suspend fun bindReddit(@Body params: JSONObject): BindRedditResult

    /**
     * 绑定微信
     */
    @POST("/api/user/auth/connect/third/wechat")
    suspend fun bindWechat(@Body params: JSONObject): BindWechatResult

    /**
     * 上传头像
     */
    @POST("/api/user/auth/userInfo/uploadAvatar")
    suspend fun uploadAvatar(@Body params: JSONObject): User

    /**
     * 修改绑定手机号 发送验证码
     */
    @POST("/api/user/auth/connect/phone/change/prepare")
    suspend fun requestChangePhoneVerificationCode(@Body params: JSONObject): BaseResult

    /**
     * 校验修改绑定手机号验证码
     */
    @POST("/api/user/auth/connect/phone/change/verifyCode")
    suspend fun checkChangePhoneVerifyCode(@Body params: JSONObject): BaseResult

    /**
     * 校验或绑定邀请码
     */
    @POST("/api/user/auth/inviteCode/verifyOrBind")
    suspend fun verifyOrBind(@Body params: JSONObject): BaseResult

    /**
     * 获取用户平台标识
     */
    @POST("/api/user/auth/identify/getUserPlatformInfo")
    suspend fun getUserPlatformInfo(): UserPlatformInfoResult

    /**
     * 推送注册端token
     */
    @POST("/api/user/push/updateToken")
    suspend fun pushToken(@Body params: JSONObject): BaseResult

    /**
     * 检查消息列表是否需要提醒
     */
    @POST("/api/user/auth/notification/needNotify")
    suspend fun needNotify(@Body params: JSONObject): NeedNotifyResult

    /**
     * 其他用户信息
     */
    @POST("/api/user/otherUserInfo/detail")
    suspend fun otherUserInfo(@Body params: JSONObject): User

    /**
     * 拉黑用户
     */
    @POST("/api/user/auth/block/save")
    suspend fun blockUser(@Body params: JSONObject): BaseResult

    /**
     * 举报用户
     */
    @POST("/api/user/auth/report/reportUser")
    suspend fun reportUser(@Body params: JSONObject): BaseResult

    /**
     * 判断用户是否关注
     */
    @POST("/api/user/auth/userFollow/hasFollowing")
    suspend fun isUserFollowed(@Body params: JSONObject): UserFollowedResult

    /**
     * 关注用户
     */
    @POST("/api/user/auth/userFollow/following")
    suspend fun followUser(@Body params: JSONObject): BaseResult

    /**
     * 取消关注用户
     */
    @POST("/api/user/auth/userFollow/cancelFollowing")
    suspend fun unFollowUser(@Body params: JSONObject): BaseResult

    /**
     * 获取关注列表
     */
    @POST("/api/user/userFollow/followingList")
    suspend fun userFollowingList(@Body params: JSONObject): FollowingListResult

    /**
     * 获取粉丝列表
     */
    @POST("/api/user/userFollow/followerList")
    suspend fun followerList(@Body params: JSONObject): FollowerListResult

    /**
     * 获取通知消息列表
     */
    @POST("/api/user/auth/notification/list")
    suspend fun messageList(@Body params: JSONObject): NotificationListResult

    /**
     * 挑战下的帖子列表
     */
    @POST("/api/community/challenge/postList")
    suspend fun challengePostList(@Body params: JSONObject): PostListResult

    /**
     * 取消点赞动弹
     */
    @POST("/api/community/auth/post/dislike")
    suspend fun disLikePost(@Body params: JSONObject): BaseResult

    /**
     * 发布动弹
     */
    @POST("/api/community/auth/post/add")
    suspend fun postPost(@Body params: JSONObject): PostResult

    /**
     * 删除推文
     */
    @POST("/api/community/auth/post/delete")
    suspend fun deletePost(@Body params: JSONObject): BaseResult

    /**
     * 获取分类列表
     */
    @POST("/api/community/category/list")
    suspend fun categoryList(@Body params: JSONObject): CategoryListResult

    /**
     * 举报动弹
     */
    @POST("/api/community/auth/report/reportPost")
    suspend fun reportPost(@Body params: JSONObject): BaseResult

    /**
     * 拉黑推文
     */
    @POST("/api/community/auth/block/post/save")
    suspend fun blockPost(@Body params: JSONObject): BaseResult

    /**
     * 点赞动弹
     */
    @POST("/api/community/auth/post/like")
    suspend fun likePost(@Body params: JSONObject): BaseResult

    /**
     * 用户获取动弹发布历史
     */
    @POST("/api/community/post/userList")
    suspend fun getUserPost(@Body params: JSONObject): PostListResult


    /**
     * 社区Banner
     */
    @POST("/api/community/banner/list")
    suspend fun getCommunityBanners(@Body params: JSONObject): Banners

    /**
     * 用户获取动弹发布历史
     */
    @POST("/api/community/auth/myContent")
    suspend fun getMyPost(@Body params: JSONObject): PostListResult

    /**
     * 发现列表
     */
    @POST("/api/community/banner/discoveryList")
    suspend fun getDiscoveryList(@Body params: JSONObject): DiscoveryListResult

    /**
     * 查询推文详情
     */
    @POST("/api/community/post/detail")
    suspend fun getPostDetail(@Body params: JSONObject): PostDetailResult


    /**
     * 修改动弹
     */
    @POST("/api/community/auth/post/edit")
    suspend fun editPost(@Body params: JSONObject): PostResult

    /**
     * 分享推文
     */
    @POST("/api/community/post/sharePost")
    suspend fun sharePost(@Body params: JSONObject): BaseResult


    // ################ comment ################


    /**
     * 发表评论
     */
    @POST("/api/community/auth/comment/add")
    suspend fun addComment(@Body params: JSONObject): CommentResult

    /**
     * 删除评论
     */
    @POST("/api/community/auth/comment/delete")
    suspend fun deleteComment(@Body params: JSONObject): BaseResult

    /**
     * 编辑评论
     */
    @POST("/api/community/auth/comment/edit")
    suspend fun editComment(@Body params: JSONObject): CommentResult

    /**
     * 获取浏览历史
     */
    @POST("/api/community/auth/browse/history/postList")
    suspend fun getPostHistory(@Body params: JSONObject): PostHistoryResult

    /**
     * 获取评论列表
     */
    @POST("/api/community/comment/list")
    suspend fun getCommentList(@Body params: JSONObject): CommentListResult

    /**
     * 获取评论的更多回复
     */
    @POST("/api/community/comment/moreReply")
    suspend fun getCommentDetail(@Body params: JSONObject): CommentResult

    /**
     * 点赞评论
     */
    @POST("/api/community/auth/comment/like")
    suspend fun likeComment(@Body params: JSONObject): BaseResult

    /**
     * 取消点赞评论
     */
    @POST("/api/community/auth/comment/dislike")
    suspend fun dislikeComment(@Body params: JSONObject): BaseResult


    // ################ vote ################


    /**
     * 发表投票评论
     */
    @POST("/api/community/auth/product/vote/addComment")
    suspend fun voteAdd(@Body params: JSONObject): BaseResult

    /**
     * Decodes into VoteCommentsResult, the same type as voteCommentList, so one parser serves both
     * lists. Unlike the vote write calls around it, the path has no /auth/ segment.
     */
    @POST("/api/community/product/vote/noUseCommentList")
    suspend fun noUseCommentList(@Body params: JSONObject): VoteCommentsResult

    /**
     * Reports a vote comment. Only a BaseResult comes back, so any change on screen is up to the
     * caller.
     */
    @POST("/api/community/auth/product/vote/commentReport")
    suspend fun reportVoteComment(@Body params: JSONObject): BaseResult

    /**
     * 拉黑评论
     */
    @POST("/api/community/auth/product/vote/commentBlock")
    suspend fun blockVoteComment(@Body params: JSONObject): BaseResult

    /**
     * 删除自己的评论
     */
    @POST("/api/community/auth/product/vote/delComment")
    suspend fun deleteVoteComment(@Body params: JSONObject): BaseResult

    /**
     * 修改评论
     */
    @POST("/api/community/auth/product/vote/editComment")
    suspend fun voteCommentEdit(@Body params: JSONObject): BaseResult

    /**
     * 点赞评论
     */
    @POST("/api/community/auth/product/vote/commentLike")
    suspend fun voteCommentLike(@Body params: JSONObject): BaseResult

    /**
     * 取消点赞评论
     */
    @POST("/api/community/auth/product/vote/commentDislike")
    suspend fun voteCommentDislike(@Body params: JSONObject): BaseResult

    /**
     * 发表回复
     */
    @POST("/api/community/auth/product/vote/replyComment")
    suspend fun voteReplyComment(@Body params: JSONObject): VoteReplyCommentResult

    /**
     * 获取评论下回复列表
     */
    @POST("/api/community/product/vote/replyList")
    suspend fun voteReplyList(@Body params: JSONObject): VoteCommentWithReplyListResult

    /**
     * 获取评论列表
     */
    @POST("/api/community/product/vote/commentList")
    suspend fun voteCommentList(@Body params: JSONObject): VoteCommentsResult


    // ################ challenge ################


    /**
     * 社区推荐挑战列表
     */
    @POST("/api/community/home/recommendChallengeList")
    suspend fun communityChallengeList(@Body params: JSONObject): ChallengeListResult

    /**
     * 社区推荐话题列表
     */
    @POST("/api/community/home/recommendTopicList")
    suspend fun communityTopicList(@Body params: JSONObject): TopicListResult

    /**
     * 查询挑战详情
     */
    @POST("/api/community/challenge/detail")
    suspend fun challengeDetail(@Body params: JSONObject): ChallengeDetailResult

    /**
     * 查询规则
     */
    @POST("/api/community/challenge/challengeRule")
    suspend fun challengeRule(@Body params: JSONObject): ChallengeRuleResult

    /**
     * 查询挑战列表
     */
    @POST("/api/community/challenge/selectList")
    suspend fun challengeList(@Body params: JSONObject): ChallengeListResult

    /**
     * 查询自己的挑战排名
     */
    @POST("/api/auth/community/challenge/selfRank")
    suspend fun challengeRank(@Body params: JSONObject): ChallengeRankResult

    /**
     * Product detail. The product is identified by the JSON body, not by the path.
     */
    @POST("/api/community/product/detail")
    suspend fun productDetail(@Body params: JSONObject): ProductDetailResult

    /**
     * Product list. Its reply type ProductListResult is shared with productRecommendList and
     * queryProduct, so a change to that type affects all three.
     */
    @POST("/api/community/product/list")
    suspend fun productList(@Body params: JSONObject): ProductListResult

    /**
     * Recommended products, decoded as the same ProductListResult as productList.
     */
    @POST("/api/community/product/recommend/list")
    suspend fun productRecommendList(@Body params: JSONObject): ProductListResult

    /**
     * Chord search lives under the course service path. Its reply decodes as ChordsResult.
     */
    @POST("/api/course/search/chordProcess/queryList")
    suspend fun queryChord(@Body params: JSONObject): ChordsResult

    /**
     * Course video search. Its reply type SearchCoursesResult differs from the CourseVideosResult
     * used by getCourseVideos.
     */
    @POST("/api/course/courseVideo/search/queryList")
    suspend fun queryCourse(@Body params: JSONObject): SearchCoursesResult

    /**
     * Product search, decoded as ProductListResult like the plain product list.
     */
    @POST("/api/community/product/search/queryList")
    suspend fun queryProduct(@Body params: JSONObject): ProductListResult

    /**
     * Review list for a product. The write calls that follow are all under /auth/, while this read
     * is not.
     */
    @POST("/api/community/product/evaluate/list")
    suspend fun getProductReviewList(@Body params: JSONObject): ReviewListResult

    /**
     * Vote detail sits under the product path and is decoded as VoteDetailResult.
     */
    @POST("/api/community/product/vote/detail")
    suspend fun voteDetail(@Body params: JSONObject): VoteDetailResult

    /**
     * Blocks a product review. Only a BaseResult comes back.
     */
    @POST("/api/community/auth/product/evaluate/block")
    suspend fun blockProductReview(@Body params: JSONObject): BaseResult

    /**
     * Deletes a product review. Only a BaseResult comes back, so the caller must update any cached
     * list itself.
     */
    @POST("/api/community/auth/product/evaluate/delete")
    suspend fun deleteProductReview(@Body params: JSONObject): BaseResult

    /**
     * Submits a product review. The reply carries no review object, only a BaseResult.
     */
    @POST("/api/community/auth/product/evaluate/save")
    suspend fun addProductReview(@Body params: JSONObject): BaseResult

    /**
     * Reports a product review. Only a BaseResult comes back.
     */
    @POST("/api/community/auth/product/evaluate/report")
    suspend fun reportProductReview(@Body params: JSONObject): BaseResult

    /**
     * Likes a product review. It pairs with cancelLikeProductReview, and neither returns a new
     * count.
     */
    @POST("/api/community/auth/product/evaluate/like")
    suspend fun likeProductReview(@Body params: JSONObject): BaseResult

    /**
     * Removes a like from a product review. It pairs with likeProductReview.
     */
    @POST("/api/community/auth/product/evaluate/dislike")
    suspend fun cancelLikeProductReview(@Body params: JSONObject): BaseResult

    /**
     * User goods assets. The path is under /auth/ and the reply is GoodsAssetsResult.
     */
    @POST("/api/community/auth/goods/userAssets")
    suspend fun getGoodsUserAssets(@Body params: JSONObject): GoodsAssetsResult

    /**
     * Goods related list. The path is under /auth/ and the reply is GoodsListResult.
     */
    @POST("/api/community/auth/goods/goodsRelatedList")
    suspend fun getGoodsList(@Body params: JSONObject): GoodsListResult

    /**
     * Goods classification. The path is under /auth/ and the reply is GoodsClassifyResult.
     */
    @POST("/api/community/auth/goods/goodsClassify")
    suspend fun getGoodsClassify(@Body params: JSONObject): GoodsClassifyResult

    /**
     * Group detail, keyed by the JSON body.
     */
    @POST("/api/community/group/detail")
    suspend fun getGroupDetail(@Body params: JSONObject): GroupDetailResult

    /**
     * Group list. Posts inside a group come from getGroupPostList instead.
     */
    @POST("/api/community/group/list")
    suspend fun getGroupList(@Body params: JSONObject): GroupListResult

    // ################ live course ################

    @POST("/api/course/banner/list")
    suspend fun getBanners(@Body params: JSONObject): Banners

    /**
     * Instructor list. The path uses "mentor" while the method and its result type use
     * "Instructor".
     */
    @POST("/api/course/mentor/list")
    suspend fun getInstructors(@Body params: JSONObject): InstructorsResult

    /**
     * The user's favourite instructors. The path is under /auth/ and its reply type is separate
     * from InstructorsResult.
     */
    @POST("/api/course/auth/favorite/list/mentor")
    suspend fun getFavoriteInstructors(@Body params: JSONObject): FavoriteInstructorsResult

    /**
     * Instrument list. It takes no body, so Retrofit sends an empty POST body.
     */
    @POST("/api/course/instrument/list")
    suspend fun getInstruments(): InstrumentsResult

    /**
     * Detail for one instructor, taken from the mentor detail path.
     */
    @POST("/api/course/mentor/detail")
    suspend fun getInstructorInfo(@Body params: JSONObject): InstructorInfoResult

    /**
     * Course video detail, read from the /auth/courseVideo/vod path.
     */
    @POST("/api/course/auth/courseVideo/vod")
    suspend fun getCourseVideoDetail(@Body params: JSONObject): CourseVideoDetailResult

    /**
     * Course video list. Its CourseVideosResult type is shared with getCourseHistory.
     */
    @POST("/api/course/courseVideo/list")
    suspend fun getCourseVideos(@Body params: JSONObject): CourseVideosResult

    /**
     * The user's favourite videos. The path is under /auth/ and its reply type is separate from
     * CourseVideosResult.
     */
    @POST("/api/course/auth/favorite/list/video")
    suspend fun getFavoriteVideos(@Body params: JSONObject): FavoriteVideosResult

    /**
     * Viewing history. It is decoded as the same CourseVideosResult as getCourseVideos, so both
     * can feed one list view.
     */
    @POST("/api/course/auth/courseVideo/history")
    suspend fun getCourseHistory(@Body params: JSONObject): CourseVideosResult

    /**
     * Marks a course video as complete. Only a BaseResult comes back.
     */
    @POST("/api/course/auth/courseVideo/completed")
    suspend fun markAsComplete(@Body params: JSONObject): BaseResult

    /**
     * Adds a favourite. Unlike disfavor, the reply is a FavorResult, not a bare BaseResult.
     */
    @POST("/api/course/auth/favorite/favor")
    suspend fun favor(@Body params: JSONObject): FavorResult

    /**
     * Removes a favourite. Only a BaseResult comes back.
     */
    @POST("/api/course/auth/favorite/disfavor")
    suspend fun disfavor(@Body params: JSONObject): BaseResult

    /**
     * The favourite count, although the reply is typed only as BaseResult.
     */
    @POST("/api/course/auth/favorite/count")
    suspend fun getFavorCount(@Body params: JSONObject): BaseResult

    /**
     * Skips the guide questions. It takes no body, so Retrofit sends an empty POST body.
     */
    @POST("/api/course/auth/guide/disable")
    suspend fun skipQuestions(): BaseResult

    /**
     * Answers a guide question under the course path. The reply is only a BaseResult.
     * answerAndNextQuestion, under the user path, returns the next QuestionResult instead.
     */
    @POST("/api/course/auth/guide/question/answer")
    suspend fun answer(@Body params: JSONObject): BaseResult

    /**
     * Gets an S3 upload URL. The JSON body describes the upload.
     */
    @POST("/api/community/auth/credential/awsS3UploadUrl")
    suspend fun getAwsS3UploadUrl(@Body params: JSONObject): GetAwsS3UploadUrlResult

    /**
     * Gets a VOD token. It takes no body, so Retrofit sends an empty POST body.
     */
    @POST("/api/community/auth/credential/vodToken")
    suspend fun vodToken(): VodTokenResult

    /**
     * Reports learning progress on a course video. The reply is a ReportLearningProcessResult, not
     * a bare BaseResult.
     */
    @POST("/api/course/auth/courseVideo/process")
    suspend fun reportLearningProcess(@Body params: JSONObject): ReportLearningProcessResult

    /**
     * Learning progress list. The path is under /auth/ and the filter goes in the JSON body.
     */
    @POST("/api/course/auth/learningProgress")
    suspend fun getCourseProgressList(@Body params: JSONObject): CourseProgressResult

    /**
     * Learning detail for the current user. It takes no body, so Retrofit sends an empty POST
     * body.
     */
    @POST("/api/course/auth/learningDetail")
    suspend fun getLearningDetail(): LearningDetailResult

    /**
     * Tab list. A single tab comes from getTabDetail.
     */
    @POST("/api/course/tabs/list")
    suspend fun getTabs(@Body params: JSONObject): TabsResult

    /**
     * A single tab. It is decoded as TabDetailResult, not as an element of TabsResult.
     */
    @POST("/api/course/tabs/single")
    suspend fun getTabDetail(@Body params: JSONObject): TabDetailResult

    /**
     * Edits the user's learning settings. Only a BaseResult comes back.
     */
    @POST("/api/course/auth/learn/editUserLearn")
    suspend fun editUserLearn(@Body params: JSONObject): BaseResult

    /**
     * Saves the chosen instrument. Only a BaseResult comes back.
     */
    @POST("/api/course/auth/instrument/choose")
    suspend fun selectedInstrument(@Body params: JSONObject): BaseResult

    /**
     * Reads the course listAll path. It takes no body, so Retrofit sends an empty POST body.
     */
    @POST("/api/course/course/listAll")
    suspend fun getCourseRecommend(): CourseRecommendResult

    /**
     * Posts within a group. The reply is decoded as the shared PostListResult.
     */
    @POST("/api/community/post/groupList")
    suspend fun getGroupPostList(@Body params: JSONObject): PostListResult

    /**
     * Featured posts. The reply is decoded as the shared PostListResult.
     */
    @POST("/api/community/post/featureList")
    suspend fun getFeaturedPostList(@Body params: JSONObject): PostListResult

    /**
     * Community home recommendations. They are decoded as PostListResult, like the other post
     * feeds.
     */
    @POST("/api/community/home/recommendedList")
    suspend fun getCommunityHomeRecommend(@Body params: JSONObject): PostListResult

    /**
     * Marking query. The path is under /auth/ and the reply is SignMarkingResult.
     */
    @POST("/api/user/auth/marking/query")
    suspend fun checkSignMarking(@Body params: JSONObject): SignMarkingResult

    /**
     * sncode query. It sits under the marking path without /auth/ and returns SnCodeResult.
     */
    @POST("/api/user/marking/sncode/query")
    suspend fun snCodeQuery(@Body params: JSONObject): SnCodeResult

    /**
     * Version update info. The JSON body carries the request parameters and the reply is
     * CheckVersionResult.
     */
    @POST("/api/user/version/updateInfo")
    suspend fun checkVersion(@Body params: JSONObject): CheckVersionResult

    /**
     * Topic detail, keyed by the JSON body.
     */
    @POST("/api/community/topic/detail")
    suspend fun topicDetail(@Body params: JSONObject): TopicDetailResult

    /**
     * Topic list. Its TopicListResult type is shared with communityTopicList.
     */
    @POST("/api/community/topic/selectList")
    suspend fun topicList(@Body params: JSONObject): TopicListResult

    /**
     * Posts under a topic. The reply is decoded as the shared PostListResult.
     */
    @POST("/api/community/topic/postList")
    suspend fun topicPostList(@Body params: JSONObject): PostListResult

    /**
     * The path ends in detail, but the reply is decoded as ActivityPopupListResult.
     */
    @POST("/api/course/popup/detail")
    suspend fun activityPopup(@Body params: JSONObject): ActivityPopupListResult

}
