/*
 * Declares the Retrofit service interface through which the app reaches the frame backend:
 * Retrofit generates an implementation in which each method sends one HTTP request, built from
 * path segments, query parameters, form fields, multipart parts or a serialized body. All but two
 * methods return an RxJava Observable of a Result-wrapped payload. The two exceptions,
 * getFrameOuterList2 and downloadFile, return a Retrofit Call instead. The interface holds no
 * state, and each method builds its request only from its own arguments, so the methods can be
 * called independently and in any order.
 */
package com.belrofen.frame.http

import com.belrofen.frame.mvp.result.CategoryResult
import com.belrofen.frame.mvp.result.ClientResult
import com.belrofen.frame.mvp.result.CompanyResult
import com.belrofen.frame.mvp.result.FactorResult
import com.belrofen.frame.mvp.result.FrameBaseTypeResult
import com.belrofen.frame.mvp.result.FrameCategoryResult
import com.belrofen.frame.mvp.result.FrameResult
import com.belrofen.frame.mvp.result.FrameTypeResult
import com.belrofen.frame.mvp.result.FramingMethodDetailResult
import com.belrofen.frame.mvp.result.FramingMethodResult
import com.belrofen.frame.mvp.result.LanguageModeResult
import com.belrofen.frame.mvp.result.ManufacturerOptionResult
import com.belrofen.frame.mvp.result.ManufacturerResult
import com.belrofen.frame.mvp.result.MarieResult
import com.belrofen.frame.mvp.result.MatBoardResult
import com.belrofen.frame.mvp.result.MatBoardTagResult
import com.belrofen.frame.mvp.result.MatTagResult
import com.belrofen.frame.mvp.result.MaterialCountResult
import com.belrofen.frame.mvp.result.MountMaterialTypeResult
import com.belrofen.frame.mvp.result.NewVersionResult
import com.belrofen.frame.mvp.result.NoticeResult
import com.belrofen.frame.mvp.result.OrderResult
import com.belrofen.frame.mvp.result.PriceConditionResult
import com.belrofen.frame.mvp.result.PriceCountResult
import com.belrofen.frame.mvp.result.PriceFinalResult
import com.belrofen.frame.mvp.result.ProjectCompanyResult
import com.belrofen.frame.mvp.result.ProjectDoResult
import com.belrofen.frame.mvp.result.RateResult
import com.belrofen.frame.mvp.result.S3ServiceResult
import com.belrofen.frame.mvp.result.TableResult
import com.belrofen.frame.mvp.result.TextureResult
import com.belrofen.frame.mvp.result.UserFactorResult
import com.belrofen.frame.mvp.result.UserResult

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Streaming
import retrofit2.http.Url

import okhttp3.MultipartBody
import okhttp3.ResponseBody

import io.reactivex.Observable

interface HttpAPI {

    /**
     * Each map entry becomes a query parameter on the POST and no body parameter is declared. A
     * null value cannot appear because the map type is non-null String.
     */
    @POST("/frame/api/loginApp")
    fun login(@QueryMap params: Map<String, String>): Observable<Result<UserResult>>

    @HTTP(method = "DELETE", hasBody = true, path = "/frame/api/loginOut")
    fun unLogin() : Observable<Result<String>>

    /**
     * Retrofit leaves out a query parameter whose value is null, so getNotificationList(null,
     * null) requests "/frame/notices" with no page or limit, while (1, 20) sends
     * "?page=1&limit=20".
     */
    @GET("/frame/notices")
    fun getNotificationList(
        @Query("page") page: Int?,
        @Query("limit") limit: Int?
    ): Observable<Result<List<NoticeResult>>>

    @GET("/frame/notices/detail")
    fun getNotificationDetail(
        @Query("id") id: Long?
    ): Observable<Result<NoticeResult>>

    @GET("/frame/notices/isRead")
    fun isNotificationRead(
        @Query("userId") userId: Long?
    ): Observable<Result<NoticeResult>>

    /**
     * A POST whose only input is the id in the query string; no body parameter is declared.
     */
    @POST("/frame/notices/read")
    fun markNotification(
        @Query("id") id: Long?
    ): Observable<Result<String>>

    @GET("/frame/orders/detail")
    fun getOrderDetail(
        @Query("id") id: Long?
    ): Observable<Result<OrderResult>>

    /**
     * Unlike the typed list endpoints, the filters arrive as a ready-built map, and each entry is
     * appended as a query parameter.
     */
    @GET("/frame/orders/app")
    fun getOrderList(
        @QueryMap params: Map<String, String>
    ): Observable<Result<List<OrderResult>>>

    @GET("/frame/styles/base/type/app")
    fun getFrameBaseStyle(): Observable<Result<List<FrameBaseTypeResult>>>

    @GET("/frame/artTypes/app")
    fun getArtType(): Observable<Result<MutableList<FrameTypeResult>>>

    /**
     * The nine filters are all nullable, and any left null is not sent at all. A call with only
     * tagId set and the rest null therefore queries "/frame/mats/app?tagId=..." alone.
     */
    @GET("/frame/mats/app")
    fun getMatBoardList(
        @Query("page") page: Int?,
        @Query("limit") limit: Int?,
        @Query("brandId") brandId: String?,
        @Query("collectionId") collectionId: String?,
        @Query("subCollectionId") subCollectionId: String?,
        @Query("tagId") tagId: String?,
        @Query("manufacturerId") manufacturerId: Long?,
        @Query("isStock") isStock: String?,
        @Query("searchValue") searchValue: String?
    ): Observable<Result<MutableList<MatBoardResult>>>

    /**
     * The Kotlin parameter is named id, but the wire key is the annotation's "companyMatId".
     * Because the parameter is non-null, the key is always present.
     */
    @GET("/frame/mats/web/byId")
    fun getMatBoardDetailById(@Query("companyMatId") id: String): Observable<Result<MatBoardResult>>

    @GET("/frame/mounts/app")
    fun getFramingMethod(
        @Query("page") page: Int?,
        @Query("limit") limit: Int?,
        @Query("searchValue") searchValue: String?,
        @Query("typeIds") typeIds: String?
    ): Observable<Result<MutableList<FramingMethodResult>>>

    @GET("/frame/mounts/detail")
    fun getFramingDetail(
        @Query("id") id: Long?
    ): Observable<Result<FramingMethodDetailResult>>

    @GET("/frame/styles/app")
    fun getFrameStyleByTypeId(
        @Query("styleIds") styleIds: String?,
        @Query("searchValue") searchValue: String?,
        @Query("typeId") typeId: Long?,
        @Query("manufacturerId") manufacturerId: Long?
    ): Observable<Result<MutableList<FrameTypeResult>>>

    @GET("/frame/frames/detail")
    fun getFrameDetailById(@Query("id") id: String): Observable<Result<FrameResult>>

    /**
     * Shares "/frame/frames/app" with getFrameInner. This variant sends no outerInside parameter
     * and parses the payload as FrameResult, whereas getFrameInner parses it as MarieResult.
     */
    @GET("/frame/frames/app")
    fun getFrameOuterAndInner(
        @Query("page") page: Int?,
        @Query("limit") limit: Int?,
        @Query("styleIds") styleIds: String?,
        @Query("searchValue") searchValue: String?,
        @Query("frameIds") frameIds: String?,
        @Query("manufacturerId") manufacturerId: Long?
    ): Observable<Result<MutableList<FrameResult>>>

    /**
     * Shares "/frame/likes/app" with getFrameInnerWithLover and sends the same five query keys.
     * Only the payload type differs between the two.
     */
    @GET("/frame/likes/app")
    fun getFrameOuterAndInnerWithLover(
        @Query("page") page: Int?,
        @Query("limit") limit: Int?,
        @Query("outerInside") outerInside: Int?,
        @Query("styleIds") styleIds: String?,
        @Query("searchValue") searchValue: String?
    ): Observable<Result<List<FrameResult>>>

    /**
     * Same path and parameters as getFrameOuterList2. This one is observed through RxJava and
     * expects the list inside a Result wrapper.
     */
    @GET("/frame/frames/new/app")
    fun getFrameOuterList(
        @Query("page") page: Int?,
        @Query("limit") limit: Int?,
        @Query("styleIds") styleIds: String?,
        @Query("searchValue") searchValue: String?,
        @Query("frameIds") frameIds: String?,
        @Query("manufacturerId") manufacturerId: Long?
    ): Observable<Result<MutableList<FrameResult>>>

    /**
     * Returns a Call whose body is parsed straight into List<FrameResult>, with no Result wrapper.
     * Nothing is sent until the caller runs execute(), which blocks, or enqueue(), which is
     * asynchronous.
     */
    @GET("/frame/frames/new/app")
    fun getFrameOuterList2(
        @Query("page") page: Int?,
        @Query("limit") limit: Int?,
        @Query("styleIds") styleIds: String?,
        @Query("searchValue") searchValue: String?,
        @Query("frameIds") frameIds: String?,
        @Query("manufacturerId") manufacturerId: Long?
    ): Call<List<FrameResult>>

    @Streaming
    @GET
    fun downloadFile(@Url url: String): Call<ResponseBody>

    /**
     * Same endpoint as getFrameOuterAndInner plus an outerInside filter, with the list elements
     * parsed as MarieResult.
     */
    @GET("/frame/frames/app")
    fun getFrameInner(
        @Query("page") page: Int?,
        @Query("limit") limit: Int?,
        @Query("outerInside") outerInside: Int?,
        @Query("styleIds") styleIds: String?,
        @Query("searchValue") searchValue: String?,
        @Query("frameIds") frameIds: String?,
        @Query("manufacturerId") manufacturerId: Long?
    ): Observable<Result<List<MarieResult>>>

    /**
     * Same request shape as getFrameOuterAndInnerWithLover; only the element type of the parsed
     * list differs.
     */
    @GET("/frame/likes/app")
    fun getFrameInnerWithLover(
        @Query("page") page: Int?,
        @Query("limit") limit: Int?,
        @Query("outerInside") outerInside: Int?,
        @Query("styleIds") styleIds: String?,
        @Query("searchValue") searchValue: String?
    ): Observable<Result<List<MarieResult>>>

    @GET("/frame/matTags/app")
    fun getMatBoardTagListByStyleId(@Query("matTypeId") matTypeId: String?): Observable<Result<MutableList<MatTagResult>>>

    @GET("/frame/matTags/type/app")
    fun getMatBoardTagList(): Observable<Result<List<MatBoardTagResult>>>

    @GET("/frame/category/app")
    fun getCategory(): Observable<Result<MutableList<CategoryResult>>>

    /**
     * The PriceCountResult is serialized by the Retrofit converter as the JSON request body.
     */
    @POST("/frame/orders/create")
    fun createOrder(@Body countResult: PriceCountResult): Observable<Result<String>>

    /**
     * type is a non-null Int, so it is always sent, for example "/frame/configs/app?type=0".
     */
    @GET("/frame/configs/app")
    fun checkUpdate(
        @Query("type") type: Int
    ): Observable<Result<MutableList<NewVersionResult>>>

    @POST("/frame/frames/countPrice")
    fun getCountPrice(@Body countResult: PriceCountResult): Observable<Result<String>>

    /**
     * Posts the same PriceCountResult body as getCountPrice, but parses a PriceConditionResult
     * instead of a plain string.
     */
    @POST("/frame/frames/countPriceBySize")
    fun getCountPriceBySize(@Body countResult: PriceCountResult): Observable<Result<PriceConditionResult>>

    @PUT("/frame/orders/client/close")
    fun closeOrder(@Body result: OrderResult): Observable<Result<String>>

    @PUT("/frame/orders/clientConfirm")
    fun confirmFeeAndTax(@Body result: OrderResult): Observable<Result<String>>

    @PUT("/frame/orders/receipt")
    fun confirmReceipt(@Body result: OrderResult): Observable<Result<String>>

    @POST("/frame/orders/balance")
    fun payBalance(@Body result: OrderResult): Observable<Result<String>>

    /**
     * getOrderPrice and getFramePrice both post a PriceCountResult and parse a PriceFinalResult,
     * but they hit different paths.
     */
    @POST("/frame/orders/price")
    fun getOrderPrice(@Body result: PriceCountResult): Observable<Result<PriceFinalResult>>

    @POST("/frame/prices/mountMaterials/app")
    fun getMaterial(@Body result: MaterialCountResult): Observable<Result<MutableList<MountMaterialTypeResult>>>

    @POST("/frame/prices/price")
    fun getFramePrice(@Body result: PriceCountResult): Observable<Result<PriceFinalResult>>

    /**
     * Takes an Int id, while most other id parameters in this interface are Long or String.
     */
    @GET("/frame/frames/info")
    fun getFrameInfo(@Query("id") id: Int): Observable<Result<String>>

    @GET("/frame/mounts/info")
    fun getFramingMethodInfo(@Query("id") id: Int): Observable<Result<String>>

    @GET("/frame/languages/web")
    fun getLanguageMode(): Observable<Result<MutableList<LanguageModeResult>>>

    @GET("/frame/configs/rate")
    fun getRate(): Observable<Result<List<RateResult>>>

    @GET("/frame/companies/sale/app")
    fun getClientList(
        @Query("page") page: Int?,
        @Query("limit") limit: Int?
    ): Observable<Result<MutableList<ClientResult>>>

    @GET("/frame/companies/getCompanyInfoById")
    fun getCompanyInfoById(
        @Query("id") id: Long
    ): Observable<Result<CompanyResult>>

    /**
     * Both cid and type are non-null, so both keys appear on every request.
     */
    @GET("/frame/companies/info")
    fun getAboutAndCondition(
        @Query("cid") cid: Long,
        @Query("type") type: Int
    ): Observable<Result<String>>

    @GET("/frame/priceTables/byId")
    fun getTableList(@Query("id") id: Long): Observable<Result<TableResult>>

    @GET("/frame/manufacturers/app")
    fun getByManufactureList(
        @Query("companyId") companyId: Long?
    ): Observable<Result<MutableList<ManufacturerResult>>>

    @GET("/frame/manufacturers/app/condition")
    fun getByManufactureListInFrame(
        @Query("styleIds") styleIds: String?,
        @Query("manufKey") manufKey: String?
    ): Observable<Result<MutableList<ManufacturerResult>>>

    @GET("/frame/options/app")
    fun getManufacturerOptions(
        @Query("manufacturerId") manufacturerId: Long?
    ): Observable<Result<MutableList<ManufacturerOptionResult>>>

    /**
     * manufacturerId and cid are dropped when null, but type is always sent.
     */
    @GET("/frame/textures/app")
    fun getTexturesByType(
        @Query("manufacturerId") manufacturerId: Long?,
        @Query("cid") cid: Long?,
        @Query("type") type: Int
    ): Observable<Result<MutableList<TextureResult>>>

    /**
     * The whole list travels as a single form field, so the caller must already have turned it
     * into one string. If factorList is null, the field is omitted.
     */
    @POST("/frame/factors/sorts")
    @FormUrlEncoded
    fun modifyPriceSort(
        @Field("factorList") factorList: String?
    ): Observable<Result<String>>

    /**
     * Retrofit names form fields by the annotation, not the Kotlin parameter. Here type is sent as
     * "factor", typeIds as "name" and matTypeName as "remark", and id is always included. Null
     * values among the last three are skipped.
     */
    @PUT("/frame/factors")
    @FormUrlEncoded
    fun modifyPriceList(
        @Field("id") id: Long,
        @Field("factor") type: Long?,
        @Field("name") typeIds: String?,
        @Field("remark") matTypeName: String?
    ): Observable<Result<String>>

    /**
     * Form-encoded with a single frameId field. If frameId is null, the body carries no fields.
     */
    @FormUrlEncoded
    @POST("/frame/likes/like")
    fun doLikeOrNot(
        @Field("frameId") frameId: Long?
    ): Observable<Result<String>>

    @POST("/frame/companies/sale")
    fun addClient(@Body client: ClientResult): Observable<Result<ClientResult>>

    /**
     * Sends userId as "categoryId" and studio as "priceId". Any of the three that is null is left
     * out of the form.
     */
    @FormUrlEncoded
    @PUT("/frame/api/users/updateYourself")
    fun modifyPersonalInfo(
        @Field("language") language: Int?,
        @Field("categoryId") userId: Long?,
        @Field("priceId") studio: Long?
    ): Observable<Result<UserResult>>

    /**
     * Hits the same PUT path as modifyPersonalInfo but puts the values in the query string. The
     * map type allows null values, and Retrofit rejects a query map containing a null value,
     * throwing IllegalArgumentException when the request is built.
     */
    @PUT("/frame/api/users/updateYourself")
    fun modifyPersonalInfoByMap(
        @QueryMap params: Map<String, String?>
    ): Observable<Result<UserResult>>

    /**
     * The value of the parameter named url is sent as the form field "pwd".
     */
    @FormUrlEncoded
    @POST("/frame/api/users/checkPwd")
    fun confirmPwd(
        @Field("pwd") url: String
    ): Observable<Result<String>>

    /**
     * roleId comes from the non-null Long type and is always sent. The seven nullable fields are
     * included only when non-null.
     */
    @POST("/frame/api/users")
    @FormUrlEncoded
    fun addUser(
        @Field("roleId") type: Long,
        @Field("priceId") priceId: Long?,
        @Field("userName") userName: String?,
        @Field("pwd") pwd: String?,
        @Field("company") company: String?,
        @Field("firstName") firstName: String?,
        @Field("remark") remark: String?,
        @Field("companyId") companyId: Long?
    ): Observable<Result<String>>

    /**
     * Shares the field layout of addUser, but roleId is an Int here and a ninth field, userType,
     * is added.
     */
    @POST("/frame/api/users/visitor")
    @FormUrlEncoded
    fun addGuest(
        @Field("roleId") type: Int,
        @Field("priceId") priceId: Long?,
        @Field("userName") userName: String?,
        @Field("pwd") pwd: String?,
        @Field("company") company: String?,
        @Field("firstName") firstName: String?,
        @Field("remark") remark: String?,
        @Field("companyId") companyId: Long?,
        @Field("userType") userType: Int?
    ): Observable<Result<String>>

    @POST("/frame/frames/updateMargins/byId")
    fun updateFrameMarginsById(@Body category: FrameCategoryResult): Observable<Result<String>>

    @POST("/frame/companyProjectLeads")
    fun addCompanyProject(@Body result: ProjectCompanyResult): Observable<Result<ProjectCompanyResult>>

    @POST("/frame/companyProjects")
    fun addProject(@Body result: ProjectDoResult): Observable<Result<ProjectDoResult>>

    @POST("/frame/attachs")
    fun addAttachment(@Body result: ProjectCompanyResult): Observable<Result<String>>

    @POST("/frame/project/orders/create")
    fun createOrderByProject(
        @Body result: OrderResult
    ): Observable<Result<String>>

    @FormUrlEncoded
    @POST("/frame/api/users/sorts")
    fun modifyUserSort(
        @Field("myUsersString") myUsersString: String?
    ): Observable<Result<String>>

    /**
     * factor is non-null and always sent, while name and remark may be omitted. This posts to the
     * same "/frame/factors" resource that modifyPriceList updates with PUT.
     */
    @POST("/frame/factors")
    @FormUrlEncoded
    fun addPriceList(
        @Field("factor") type: Long,
        @Field("name") typeIds: String?,
        @Field("remark") matTypeName: String?
    ): Observable<Result<String>>

    /**
     * The id fills the {id} placeholder, so deletePriceList(42) sends DELETE "/frame/factors/42".
     */
    @DELETE("/frame/factors/{id}")
    fun deletePriceList(@Path("id") id: Long): Observable<Result<String>>

    @GET("/frame/projects/app")
    fun getProjectByManufacturers(
        @Query("foldersId") foldersId: Long?,
        @Query("manufacturerId") manufacturerId: Long?
    ): Observable<Result<MutableList<ProjectDoResult>>>

    @GET("/frame/projects/manufacturers/app")
    fun getProjectByManufacturerId(
        @Query("foldersId") foldersId: Long?,
        @Query("manufacturerId") manufacturerId: Long?
    ): Observable<Result<MutableList<ProjectDoResult>>>

    @GET("/frame/projects/manufacturers")
    fun getProjectManufacturers(
        @Query("foldersId") foldersId: Long?
    ): Observable<Result<MutableList<ManufacturerResult>>>

    @PUT("/frame/companyProjectLeads/updateName")
    fun modifyProjectByNameByFather(@Body result: ProjectCompanyResult): Observable<Result<String>>

    /**
     * page and limit are non-null Ints, so they are always in the query string, unlike in
     * getAllProjectByClient, which uses the same path.
     */
    @GET("/frame/companyProjectLeads/app")
    fun getAllProjectByFather(
        @Query("page") page: Int,
        @Query("limit") limit: Int,
        @Query("projectUserId") projectUserId: String?,
        @Query("projectCompanyId") projectCompanyId: String?,
        @Query("projectClientId") projectClientId: String?
    ): Observable<Result<List<ProjectCompanyResult>>>

    /**
     * Same path as getAllProjectByFather, but it sends only projectClientId, which is dropped when
     * null.
     */
    @GET("/frame/companyProjectLeads/app")
    fun getAllProjectByClient(@Query("projectClientId") projectClientId: String?): Observable<Result<List<ProjectCompanyResult>>>

    @PUT("/frame/companyProjects/updateNotIncludedList")
    fun modifyProjectWithOutList(@Body result: ProjectCompanyResult): Observable<Result<String>>

    /**
     * The string map is serialized by the converter as a JSON object body for the PUT.
     */
    @PUT("/frame/companyProjectLeads")
    fun modifyProjectIfComplete(@Body result: Map<String, String>): Observable<Result<String>>

    @PUT("/frame/companyProjects/updateName")
    fun modifyProjectByName(@Body result: ProjectDoResult): Observable<Result<String>>

    /**
     * Path values are URL-encoded by default, so an id containing "/" is sent as "%2F" and cannot
     * add extra path segments.
     */
    @DELETE("/frame/companyProjectLeads/{id}")
    fun deleteProjectByFather(@Path("id") id: String): Observable<Result<String>>

    @PUT("/frame/companyProjects")
    fun modifyProjectSelf(@Body result: ProjectDoResult): Observable<Result<ProjectDoResult>>

    /**
     * modifyProject and saveProject issue the same PUT with the same body and result type.
     */
    @PUT("/frame/projects")
    fun modifyProject(@Body result: ProjectDoResult): Observable<Result<String>>

    @PUT("/frame/projects")
    fun saveProject(@Body result: ProjectDoResult): Observable<Result<String>>

    @GET("/frame/api/users/app")
    fun getMyUsers(): Observable<Result<UserFactorResult>>

    @DELETE("/frame/companyProjects/{id}")
    fun deleteProject(@Path("id") id: String): Observable<Result<String>>

    /**
     * Takes the same six optional filters as getAllProject but queries the "/iteration" path.
     */
    @GET("/frame/companyProjects/app/iteration")
    fun getAllProjectIteration(
        @Query("page") page: Int?,
        @Query("limit") limit: Int?,
        @Query("projectUserId") projectUserId: String?,
        @Query("projectCompanyId") projectCompanyId: String?,
        @Query("projectClientId") projectClientId: String?,
        @Query("parentId") parentId: String?
    ): Observable<Result<List<ProjectDoResult>>>

    @Multipart
    @POST("/frame/ossTokens/uploadImage")
    fun uploadSinglePicture(
        @Part file: MultipartBody.Part
    ): Observable<Result<String>>

    @GET("/frame/ossTokens/getS3token")
    fun getS3Token(): Observable<Result<S3ServiceResult>>

    @GET("/frame/factors/app")
    fun getPriceFactors(): Observable<Result<MutableList<FactorResult>>>

    @GET("/frame/companies/getClientId")
    fun getRandomClientId(): Observable<Result<String>>

    @GET("/frame/companyProjects/app")
    fun getAllProject(
        @Query("page") page: Int?,
        @Query("limit") limit: Int?,
        @Query("projectUserId") projectUserId: String?,
        @Query("projectCompanyId") projectCompanyId: String?,
        @Query("projectClientId") projectClientId: String?,
        @Query("parentId") parentId: String?
    ): Observable<Result<List<ProjectDoResult>>>

    /**
     * A null id drops the query parameter. The payload is parsed as a list of ProjectDoResult
     * rather than a single object.
     */
    @GET("/frame/companyProjects/byId")
    fun getProjectById(@Query("id") id: String?): Observable<Result<List<ProjectDoResult>>>
}
