/*
 * Declares the app's remote HTTP calls as one Retrofit interface. Each method maps one endpoint to
 * an RxJava Observable, which the caller subscribes to in order to send the request. Most methods
 * fill in appname "tus", platform "android", a region segment "china" and a language from
 * LanguageUtil.getHttpPostLanguage(). Kotlin works out these default arguments on the caller's
 * side at each call, so the language follows the current app setting at call time. Some responses
 * are typed as BaseResponse of a bean. Others are declared as a raw String that callers must
 * parse. The login, newLogin and refreshToken calls yield the tokens that later user-scoped calls
 * such as changePassword or getUserCollection appear to depend on, though nothing in this
 * interface attaches them.
 */
package lanbetra.brainwavestus.api

import com.lanbetra.baselibrary.net.base.BaseResponse
import lanbetra.brainwavestus.bean.AppConfig
import lanbetra.brainwavestus.bean.BindPhone
import lanbetra.brainwavestus.bean.CategoryBean
import lanbetra.brainwavestus.bean.CategorySubCat
import lanbetra.brainwavestus.bean.HomePage
import lanbetra.brainwavestus.bean.ProductDetail
import lanbetra.brainwavestus.bean.SendSMS
import lanbetra.brainwavestus.bean.SubscribeGroupId
import lanbetra.brainwavestus.utils.LanguageUtil
import lanbetra.brainwavestus.utils.getPhoneModel
import io.reactivex.Observable
import okhttp3.RequestBody
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.PartMap
import retrofit2.http.Path
import retrofit2.http.Query

interface ApiService {

    /**
     * 注册账号
     */
    @Multipart
    @POST("/user")
    fun signUp(@PartMap map: Map<String, @kotlin.jvm.JvmSuppressWildcards RequestBody>): Observable<String>

    /**
     * 登陆
     * @param clientId app类型，分android和ios
     * oauth/access_token
     */
    @FormUrlEncoded
    @POST("/oauth/access_token")
    fun login(
        @Field("grant_type") grantType: String = "password",
        @Field("client_id") clientId: String = "YOUR_CLIENT_ID",
        @Field("client_secret") clientSecret: String = "YOUR_CLIENT_SECRET",
        @Field("username") userName: String,
        @Field("password") passWord: String
    ): Observable<String>

    @HTTP(method = "DELETE", path = "/user/session", hasBody = false)
    fun loginOut(): Observable<String>

    /**
     * Unlike login, which sends fixed form fields to /oauth/access_token, this posts a multipart
     * body whose parts come entirely from the map. Each key becomes a part name and each
     * RequestBody its content, so the caller must supply every credential field the server
     * expects. JvmSuppressWildcards stops Kotlin from writing the value type as a wildcard in the
     * Java signature, so Retrofit sees exactly Map<String, RequestBody>.
     */
    @Multipart
    @POST("/oauth/access_token_mobile")
    fun newLogin(
        @PartMap map: Map<String, @kotlin.jvm.JvmSuppressWildcards RequestBody>
    ): Observable<String>

    /**
     * 刷新token
     * @param clientId android 或者IOS
     */
    @FormUrlEncoded
    @POST("/oauth/access_token")
    fun refreshToken(
        @Field("grant_type") grantType: String = "refresh_token",
        @Field("client_id") clientId: String = "YOUR_CLIENT_ID",
        @Field("client_secret") client_secret: String = "YOUR_CLIENT_SECRET",
        @Field("refresh_token") refresh_token: String
    ): Observable<String>

    /**
     * 请求用户session
     * /user/{deviceId}/{device}
     */
    @GET("/user/{deviceId}/{device}")
    fun getUserInfo(
        @Path("deviceId") deviceId: String,
        @Path("device") device: String = getPhoneModel()
    ): Observable<String>

    /**
     * 重置密码请求
     * /user/newpassword
     */
    @FormUrlEncoded
    @POST("/user/newpassword")
    fun sendCode(
        @Field("username") email: String,
        @Field("language") language: String = LanguageUtil.getHttpPostLanguage()
    ): Observable<String>

    /**
     * 重置密码请求
     * /user/repeatpassword
     */
    @FormUrlEncoded
    @POST("/user/repeatpassword")
    fun forgetPassword(
        @Field("username") email: String,
        @Field("code") code: String,
        @Field("password") password: String
    ): Observable<String>

    /**
     * 获取exp
     * allsessions/teacher
     * teacher_id={$teacher_id}
     */
    @FormUrlEncoded
    @PUT("/allsessions/teacher")
    fun getTeacherInfo(
        @Field("teacher_id") teacherId: String,
        @Field("appname") appname: String = "tus",
        @Field("platform") platform: String = "android",
        @Field("language") language: String = LanguageUtil.getHttpPostLanguage()
    ): Observable<String>



    /**
     * 首页
     */
    @GET("/index_model/{appname}/{platform}/{language}/china")
    fun getHomePage(
        @Path("appname") appname: String = "tus",
        @Path("platform") platform: String = "android",
        @Path("language") language: String = LanguageUtil.getHttpPostLanguage()
    ): Observable<BaseResponse<List<HomePage>>>

    /**
     * 根据category的id获取所有的subcat
     */
    @GET("/get_model_detail/{appname}/{platform}/{language}/china/{categoryID}")
    fun getSubCatByCategoryId(
        @Path("appname") appname: String = "tus",
        @Path("platform") platform: String = "android",
        @Path("language") language: String = LanguageUtil.getHttpPostLanguage(),
        @Path("categoryID") categoryID: Int
    ): Observable<BaseResponse<MutableList<CategorySubCat>>>

    /**
     * 获取某个subcat 下的所有setting
     */
    @GET("/get_subcat_list/{appname}/{platform}/{language}/{androidPlatform}/{categoryId}")
    fun getSubCatList(
        @Path("appname") appname: String = "tus",
        @Path("language") language: String = LanguageUtil.getHttpPostLanguage(),
        @Path("platform") platform: String = "android",
        @Path("androidPlatform") androidPlatform: String = "china",
        @Path("categoryId") categoryID: Int
    ): Observable<BaseResponse<MutableList<CategorySubCat>>>

    /**
     * 添加收藏
     */
    @FormUrlEncoded
    @POST("/add_collection/{appname}/{platform}/{language}")
    fun editCollection(
        @Path("appname") appname: String = "tus",
        @Path("language") language: String = LanguageUtil.getHttpPostLanguage(),
        @Path("platform") platform: String = "android",
        @Field("englishname") englishName: String
    ): Observable<String>



    /**
     * 获取订阅组标签
     */
    @FormUrlEncoded
    @POST("/get_user_device_first_buy/{appname}/{platform}/{language}/{androidPlatform}")
    fun getSubscribeGroupId(
        @Path("appname") appname: String = "tus",
        @Path("language") language: String = LanguageUtil.getHttpPostLanguage(),
        @Path("platform") platform: String = "android",
        @Path("androidPlatform") androidPlatform: String = "china",
        @Field("device_id") deviceID: String
    ): Observable<BaseResponse<SubscribeGroupId>>


    /**
     * the list of subscribe info
     */
    @GET("/subscription/new_sub/{appname}/{language}/{platform}/{androidPlatform}/{groupId}")
    fun subscribeList(
        @Path("appname") appname: String = "tus",
        @Path("language") language: String = LanguageUtil.getHttpPostLanguage(),
        @Path("platform") platform: String = "android",
        @Path("androidPlatform") androidPlatform: String = "china",
        @Path("groupId") groupId: Int=0
    ): Observable<String>

    /**
     * 获取订阅订单号
     */
    @FormUrlEncoded
    @POST("/subscription")
    fun createSubscribeOrder(
        @Field("dollar_id") dollarId: String,
        @Field("appname") appname: String = "tus",
        @Field("language") language: String = LanguageUtil.getHttpPostLanguage(),
        @Field("platform") platform: String = "android"
    ): Observable<String>

    /**
     * json with key of order_id to checkout payment result of alipay
     */
    @FormUrlEncoded
    @POST("/alipay/check_order")
    fun uploadAliPayOrder(@Field("order_id") orderId: String): Observable<String>

    /**
     * 创建微信支付订单
     */
    @FormUrlEncoded
    @POST("/wxpay/order")
    fun createVXSubscribeOrder(
        @Field("value") dollarId: String,
        @Field("type") type: String,
        @Field("appname") appname: String = "tus",
        @Field("language") language: String = LanguageUtil.getHttpPostLanguage(),
        @Field("platform") platform: String = "android",
        @Field("version") version: String
    ): Observable<String>

    /**
     * json with key of order_id to checkout payment result of ViXinPay
     */
    @FormUrlEncoded
    @POST("/wx/check_order")
    fun uploadVXPayOrder(@Field("order_id") orderId: String): Observable<String>

    /**
     * 修改密码
     */
    @FormUrlEncoded
    @PUT("/user/password")
    fun changePassword(
        @Field("password_org") oldPassword: String,
        @Field("password_new") newPassword: String
    ): Observable<String>

    /**
     * 获取用户收藏
     */
    @GET("/user_collection/{appname}/{platform}/{language}/{androidPlatform}")
    fun getUserCollection(
        @Path("appname") appname: String = "tus",
        @Path("language") language: String = LanguageUtil.getHttpPostLanguage(),
        @Path("platform") platform: String = "android",
        @Path("androidPlatform") androidPlatform: String = "china"
    ): Observable<String>

    /**
     * 获取类型列表
     */
    @GET("/get_category/{appname}/{platform}/{language}/{androidPlatform}")
    fun category(
        @Path("appname") appname: String = "tus",
        @Path("language") language: String = LanguageUtil.getHttpPostLanguage(),
        @Path("platform") platform: String = "android",
        @Path("androidPlatform") androidPlatform: String = "china"
    ): Observable<BaseResponse<List<CategoryBean>>>


    /**
     * 获取所有subCat下setting的列表
     */
    @GET("/get_subcat_alllist/{appname}/{platform}/{language}/china")
    fun getProductAllList(
        @Path("appname") appname: String=  "tus",
        @Path("platform") platform: String = "android",
        @Path("language") language: String = LanguageUtil.getHttpPostLanguage()
    ): Observable<BaseResponse<List<ProductDetail>>>

    /**
     * 根据id获取setting
     */
    @GET("/get_subcat_product/{appname}/{platform}/{language}/china/{id}")
    fun getProductDetailById(
        @Path("appname") appname: String = "tus",
        @Path("platform") platform: String = "android",
        @Path("language") language: String = LanguageUtil.getHttpPostLanguage(),
        @Path("id") id: String
    ): Observable<BaseResponse<ProductDetail>>


    /**
     * 首页弹窗
     */
    @GET("/get/alert_new/{appname}/{platform}/{language}/china")
    fun getAlertAD(
        @Path("appname") appname: String = "tus",
        @Path("platform") platform: String = "android",
        @Path("language") language: String = LanguageUtil.getHttpPostLanguage()
    ): Observable<String>


    /**
     * 获取用户的订单
     */
    @GET("/brainwaves/{appname}/{language}")
    fun getUserOrder(
        @Path("appname") appname: String = "tus",
        @Path("language") language: String = LanguageUtil.getHttpPostLanguage()
    ): Observable<String>

    /**
     * The URL order is appname, platform, language, androidPlatform, while the Kotlin parameters
     * run appname, language, platform, androidPlatform. With all defaults the request is
     * /get_me_config/tus/android/<language>/china. The result stays a raw String for the caller to
     * decode.
     */
    @GET("/get_me_config/{appname}/{platform}/{language}/{androidPlatform}")
    fun meConfig(
        @Path("appname") appname: String = "tus",
        @Path("language") language: String = LanguageUtil.getHttpPostLanguage(),
        @Path("platform") platform: String = "android",
        @Path("androidPlatform") androidPlatform: String = "china"
    ): Observable<String>


    /**
     * Sends a form-encoded POST whose four values travel as fields, not path segments. version is
     * an Int that Retrofit writes out as its decimal text. Its default is a fixed number, not one
     * read from the installed build, so every caller that omits it reports that same value to the
     * server.
     */
    @FormUrlEncoded
    @POST("/banner/index")
    fun getBanner(
        @Field("appname") appname: String = "tus",
        @Field("platform") platform: String = "android",
        @Field("language") language: String = LanguageUtil.getHttpPostLanguage(),
        @Field("version") version: Int = 20211091
    ): Observable<String>


    /**
     * android启动页
     */
    @GET("/get/screen_ad/{appname}/{platform}/{language}/china")
    fun getScreenAD(
        @Path("appname") appname: String = "tus",
        @Path("platform") platform: String = "android",
        @Path("language") language: String = LanguageUtil.getHttpPostLanguage()
    ): Observable<String>


    /**
     * my-account订阅sku列表
     * subscription/user/main/{appname}/{language}
     */

    @GET("/subscription/user/main/{appname}/{language}")
    fun getUserSubscribeOrder(
        @Path("appname") appname: String = "tus",
        @Path("language") language: String = LanguageUtil.getHttpPostLanguage()
    ): Observable<String>

    /**
     * custom package入口api
     */
    @GET("/brainwaves/custompackage/{appname}/{platform}/{language}")
    fun customPackage(
        @Path("appname") appname: String = "tus",
        @Path("language") language: String = LanguageUtil.getHttpPostLanguage(),
        @Path("platform") platform: String = "android"
    ): Observable<String>

    /**
     * The region is a literal "china" segment in the path, not an androidPlatform parameter as in
     * category or hotSearchKeyword. Callers therefore cannot change it without changing the
     * annotation. A default call requests /get_free_product/tus/android/<language>/china.
     */
    @GET("/get_free_product/{appname}/{platform}/{language}/china")
    fun getFreeProduct(
        @Path("appname") appname: String = "tus",
        @Path("platform") platform: String = "android",
        @Path("language") language: String = LanguageUtil.getHttpPostLanguage()
    ): Observable<String>


    /**
     * 获取底部轮播图
     */
    @GET("/api-cgi/get/app/config")
    fun getBottomBanenr(
        @Query("key") key: String = "ad_banner",
        @Query("platform") platform: String = "android"
    ): Observable<String>

    /**
     * 获取搜索关键词
     */
    @GET("/hot_serach_keyword/{appname}/{platform}/{language}/{androidPlatform}")
    fun hotSearchKeyword(
        @Path("appname") appname: String = "tus",
        @Path("language") language: String = LanguageUtil.getHttpPostLanguage(),
        @Path("platform") platform: String = "android",
        @Path("androidPlatform") androidPlatform: String = "china"
    ): Observable<String>

    /**
     * 获取搜索结果
     */
    @FormUrlEncoded
    @POST("/search/{appname}/{platform}/{language}")
    fun search(
        @Path("appname") appname: String = "tus",
        @Path("language") language: String = LanguageUtil.getHttpPostLanguage(),
        @Path("platform") platform: String = "android",
        @Field("key_word") key_word: String
    ): Observable<String>

    /**
     * The path has no leading slash, so Retrofit resolves it relative to the base URL's own path.
     * getBottomBanenr writes "/api-cgi/get/app/config" and is resolved from the host root. The two
     * reach the same endpoint only when the base URL has no path. Both select the config entry by
     * the key query parameter, here "china_popup". This one alone has its reply parsed into
     * BaseResponse<AppConfig>.
     */
    @GET("api-cgi/get/app/config")
    fun appConfig(
        @Query("key") key: String = "china_popup",
        @Query("platform") platform: String = "android"
    ): Observable<BaseResponse<AppConfig>>

    /**
     * 给WaveIds支付
     */
    @FormUrlEncoded
    @POST("/brainwaves/orders_new")
    fun createPayOrders(
        @Field("type") type: String,
        @Field("value") value: String,
        @Field("appname") appname: String = "tus",
        @Field("platform") platform: String = "android",
        @Field("language") language: String = LanguageUtil.getHttpPostLanguage()
    ): Observable<String>

    /**
     * 发送短信验证码
     */
    @FormUrlEncoded
    @POST("/send_sms")
    fun sendSMS(
        @Field("tel") tel: String,
        @Field("sign") sign: String
    ): Observable<BaseResponse<SendSMS>>

    /**
     * 绑定手机号
     */
    @FormUrlEncoded
    @POST("/user/update_tel")
    fun bindPhone(
        @Field("tel") tel: String,
        @Field("code") code: String
    ): Observable<BaseResponse<BindPhone>>


}
