/*
 * Declares the Retrofit HTTP calls the app makes. These are multipart uploads that save, erase,
 * scan, enhance and restyle images, a GET for restyle styles, two form posts that report a device
 * token and a transaction, and a GET for IP details. Every method returns a Deferred that wraps a
 * retrofit2 Response, so the Retrofit instance needs a call adapter that produces Deferred.
 * Callers read the status and body from the Response rather than getting exceptions for HTTP error
 * codes.
 */
package app.remove.network;

import kotlinx.coroutines.Deferred;

import retrofit2.Response;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.Tag;

import ixvelio.app.remove.data.RestyleEffectsResponse;
import ixvelio.app.remove.network.model.EnhanceImageResponse;
import ixvelio.app.remove.network.model.EraseObjectResponseV5;
import ixvelio.app.remove.network.model.IpInfoModel;
import ixvelio.app.remove.network.model.LargeImageResponse;
import ixvelio.app.remove.network.model.RestyleImageResponse;
import ixvelio.app.remove.network.model.ScanObjectResponse;

import kotlin.Unit;

import okhttp3.MultipartBody;

public interface ApiService {

    // ==================== Object Removal & Scan ====================

    @POST("api/v6/save_large_image")
    @Multipart
    Deferred<Response<LargeImageResponse>> saveLargeImage(
            @Part MultipartBody.Part image_file,
            @Part MultipartBody.Part download_capacity,
            @Part MultipartBody.Part folder_id,
            @Part MultipartBody.Part sub_folder
    );

    /**
     * Each part is a ready MultipartBody.Part built by the caller, so the part names and content
     * types come from the caller. Retrofit adds the parts to the body in parameter order.
     */
    @POST("api/v6/erase")
    @Multipart
    Deferred<Response<EraseObjectResponseV5>> eraseObject(
            @Part MultipartBody.Part image_file,
            @Part MultipartBody.Part mask_file,
            @Part MultipartBody.Part edge_correction,
            @Part MultipartBody.Part canvas_expanded,
            @Part MultipartBody.Part lang
    );

    /**
     * The lang value goes into the URL query string, while the image and the object JSON travel as
     * multipart parts of the body.
     */
    @POST("api/v6/ai_detection")
    @Multipart
    Deferred<Response<ScanObjectResponse>> detectObjects(
            @Query("lang") String query,
            @Part MultipartBody.Part image_file,
            @Part MultipartBody.Part object_info_json
    );

    // ==================== Image Enhancement ====================

    @POST("api/v2/enhance")
    @Multipart
    Deferred<Response<EnhanceImageResponse>> enhanceImage(
            @Part MultipartBody.Part image_file,
            @Part MultipartBody.Part download_capacity,
            @Tag TokenRefreshCallback tokenRefreshCallback
    );

    @POST("api/v2/pro/enhance")
    @Multipart
    Deferred<Response<EnhanceImageResponse>> enhanceImagePro(
            @Part MultipartBody.Part image_file,
            @Part MultipartBody.Part download_capacity,
            @Tag TokenRefreshCallback tokenRefreshCallback
    );

    // ==================== Image Restyle ====================

    @GET("api/v1/restyle/styles")
    Deferred<Response<RestyleEffectsResponse>> fetchRestyleStyles();

    @Multipart
    @POST("api/v1/restyle")
    Deferred<Response<RestyleImageResponse>> restyleImage(
            @Part MultipartBody.Part image_file,
            @Part MultipartBody.Part style,
            @Part MultipartBody.Part userInput
    );

    // ==================== Device & Transaction Reporting ====================

    @FormUrlEncoded
    @POST("https://backend.example/api/apps/register_token.php")
    Deferred<Response<Unit>> registerToken(
            @Field("deviceID") String deviceID,
            @Field("token_id") String token_id,
            @Field("code") String code,
            @Field("package") String packageVal,
            @Field("os_version") String osVersion,
            @Field("version") String version,
            @Field("phone_name") String phoneName,
            @Field("country") String country,
            @Field("referrer") String referrer,
            @Field("install_from_store") boolean install_from_store
    );

    /**
     * The absolute URLs here and on registerToken override the Retrofit base URL. Fields are
     * url-encoded into the body, with current_time and extend written as decimal text, and
     * Retrofit leaves out any field whose String value is null.
     */
    @FormUrlEncoded
    @POST("https://backend.example/api/apps/transaction.php")
    Deferred<Response<Unit>> recordTransaction(
            @Field("deviceID") String deviceID,
            @Field("os") String os,
            @Field("sub_id") String sub_id,
            @Field("country") String country,
            @Field("current_time") long current_time,
            @Field("phone_name") String phone_name,
            @Field("os_version") String os_version,
            @Field("version") String version,
            @Field("extend") int extend,
            @Field("signature") String signature
    );

    @GET("https://ipinfo.io/json")
    Deferred<Response<IpInfoModel>> fetchIpInfo();
}
