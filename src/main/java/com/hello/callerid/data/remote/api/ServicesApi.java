package com.hello.callerid.data.remote.api;

import com.hello.callerid.data.remote.models.FaqResponse;
import com.hello.callerid.data.remote.models.request.DeleteBody;
import com.hello.callerid.data.remote.models.response.AboutData;
import com.hello.callerid.data.remote.models.response.BusinessTypesResponse;
import com.hello.callerid.data.remote.models.response.ContactDetailsResponse;
import com.hello.callerid.data.remote.models.response.HistoryGroup;
import com.hello.callerid.data.remote.models.response.HistoryResponse;
import com.hello.callerid.data.remote.models.response.LoginResponse;
import com.hello.callerid.data.remote.models.response.Model;
import com.hello.callerid.data.remote.models.response.PrivacyData;
import com.hello.callerid.data.remote.models.response.Professions;
import com.hello.callerid.data.remote.models.response.RequestBusinessAccountResponse;
import com.hello.callerid.data.remote.models.response.SearchResponse;
import com.hello.callerid.data.remote.models.response.SubscriptionsResponse;
import com.hello.callerid.data.remote.models.response.TermsAndConditionData;
import com.hello.callerid.data.remote.models.response.TranslateResponse;
import com.hello.callerid.data.remote.models.response.UpdateProfileResponse;
import com.hello.callerid.data.remote.models.response.VerificationMethodsResponse;
import com.hello.callerid.data.remote.models.response.VerificationToken;

import java.util.Map;

import io.reactivex.Single;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;

/**
 * The app's server API. A String payload is the AES256Cipher.encryptRequest output of the
 * request's fields and goes out as the form field "payload"; multipart calls carry it as the part
 * "payload". Responses are plain JSON.
 */
public interface ServicesApi {

    /**
     * payload: {id_token} from Firebase phone sign-in ("" for a guest), or {otp_token} after
     * WhatsApp verification.
     */
    @FormUrlEncoded
    @POST(EndPoints.API_LOGIN)
    Single<LoginResponse> login(@Field("payload") String payload);

    @GET(EndPoints.API_VERIFICATION_METHODS)
    Single<VerificationMethodsResponse> verificationMethods();

    /**
     * payload: {id} of the verification method.
     */
    @FormUrlEncoded
    @POST(EndPoints.REQUEST_VERIFICATION_METHOD_OTP)
    Single<VerificationToken> requestVerificationMethodOtp(@Field("payload") String payload);

    @GET(EndPoints.API_USER_INFO)
    Single<LoginResponse> syncUserInfo();

    @POST(EndPoints.API_LOGOUT)
    Single<Model> logout();

    @Multipart
    @POST(EndPoints.API_UPDATE_USER)
    Single<UpdateProfileResponse> updateUserProfile(@PartMap Map<String, RequestBody> params);

    @Multipart
    @POST(EndPoints.API_UPDATE_USER)
    Single<UpdateProfileResponse> updateUserProfileWithImage(@PartMap Map<String, RequestBody> params,
                                                             @Part MultipartBody.Part image);

    @POST(EndPoints.API_SWITCH_TO_PERSONAL_ACCOUNT)
    Single<UpdateProfileResponse> switchToPersonalAccount();

    /**
     * A null image is left out of the request.
     */
    @Multipart
    @POST(EndPoints.API_REQUEST_BUSINESS_PROFILE)
    Single<RequestBusinessAccountResponse> requestBusinessAccount(@PartMap Map<String, RequestBody> params,
                                                                  @Part MultipartBody.Part image);

    @GET(EndPoints.API_BUSINESS_TYPES)
    Single<BusinessTypesResponse> getBusinessTypes();

    @GET(EndPoints.API_PROFESSIONS)
    Single<Professions> getProfessions();

    @GET(EndPoints.API_FAQS)
    Single<FaqResponse> getFaqs();

    @GET(EndPoints.API_ABOUT_US)
    Single<AboutData> aboutUs();

    @GET(EndPoints.API_PRIVACY_POLICY)
    Single<PrivacyData> privacyPolicy();

    @GET(EndPoints.API_TERMS_AND_CONDITIONS)
    Single<TermsAndConditionData> termsAndConditions();

    /**
     * payload: {type, name, email, message}.
     */
    @FormUrlEncoded
    @POST(EndPoints.API_CONTACT_US)
    Single<Model> contactUs(@Field("payload") String payload);

    @GET(EndPoints.API_SUBSCRIPTIONS)
    Single<SubscriptionsResponse> getSubscriptions();

    /**
     * payload: the Google Play purchase {orderId, packageName, productId, purchaseTime,
     * purchaseState, developerPayload, purchaseToken}.
     */
    @FormUrlEncoded
    @POST(EndPoints.API_PURCHASE_SUBSCRIPTIONS)
    Single<Model> purchase(@Field("payload") String payload);

    /**
     * payload: {banner_id}.
     */
    @FormUrlEncoded
    @POST(EndPoints.API_SEE_BANNER)
    Single<Model> seeBanner(@Field("payload") String payload);

    /**
     * payload: {length}; the latest searches as one list.
     */
    @FormUrlEncoded
    @POST(EndPoints.API_HISTORY)
    Single<HistoryResponse> getHistory(@Field("payload") String payload);

    /**
     * payload: {length, page, group: "date"}; searches grouped by date.
     */
    @FormUrlEncoded
    @POST(EndPoints.API_HISTORY)
    Single<HistoryGroup> getHistoryGroup(@Field("payload") String payload);

    /**
     * payload: {contact_id}.
     */
    @FormUrlEncoded
    @POST(EndPoints.API_ADD_TO_HISTORY)
    Single<Model> addToHistory(@Field("payload") String payload);

    /**
     * The body is JSON {"payload": ...} of {history_ids, _method: "DELETE"}.
     */
    @POST(EndPoints.API_DELETE_HISTORY)
    Single<Model> deleteHistories(@Body DeleteBody body);

    /**
     * payload: {clear_all: true}.
     */
    @FormUrlEncoded
    @POST(EndPoints.API_DELETE_HISTORY)
    Single<Model> clearHistories(@Field("payload") String payload);

    /**
     * payload: {contact_id}.
     */
    @FormUrlEncoded
    @POST(EndPoints.API_ADD_TO_SPAM)
    Single<Model> addToSpam(@Field("payload") String payload);

    /**
     * payload: {contact_id, type: "delete"}; takes back a spam report.
     */
    @FormUrlEncoded
    @POST(EndPoints.API_ADD_TO_SPAM)
    Single<Model> addNotSpam(@Field("payload") String payload);

    /**
     * payload: {contact} in international format.
     */
    @FormUrlEncoded
    @POST(EndPoints.API_REPORT_CONTACT_SPAM)
    Single<Model> reportContactAsSpam(@Field("payload") String payload);

    /**
     * payload: {contact, iso_code}.
     */
    @FormUrlEncoded
    @POST(EndPoints.API_HIDE_CONTACT)
    Single<Model> hideContact(@Field("payload") String payload);

    /**
     * payload: {iso_code, contact, page, length}.
     */
    @FormUrlEncoded
    @POST(EndPoints.API_SEARCH_BY_NUMBER)
    Single<SearchResponse> searchByNumber(@Field("payload") String payload);

    /**
     * payload: {iso_code, name, page, length}.
     */
    @FormUrlEncoded
    @POST(EndPoints.API_SEARCH_BY_NAME)
    Single<SearchResponse> searchByName(@Field("payload") String payload);

    /**
     * payload: {email, page, length}.
     */
    @FormUrlEncoded
    @POST(EndPoints.API_SEARCH_BY_EMAIL)
    Single<SearchResponse> searchByEmail(@Field("payload") String payload);

    /**
     * payload: {id} of the contact.
     */
    @FormUrlEncoded
    @POST(EndPoints.API_CONTACT_DETAILS)
    Single<ContactDetailsResponse> getContactDetails(@Field("payload") String payload);

    /**
     * payload: {contact_id, name}.
     */
    @FormUrlEncoded
    @POST(EndPoints.API_ADD_NAME)
    Single<Model> addName(@Field("payload") String payload);

    /**
     * payload: {contact_id, email}.
     */
    @FormUrlEncoded
    @POST(EndPoints.API_ADD_EMAIL)
    Single<Model> addEmail(@Field("payload") String payload);

    /**
     * payload: {contact_id, locale}.
     */
    @FormUrlEncoded
    @POST(EndPoints.API_TRANSLATE)
    Single<TranslateResponse> translate(@Field("payload") String payload);

    /**
     * payload: {contact_name_id, reason_type, reason, alternative_name}.
     */
    @FormUrlEncoded
    @POST(EndPoints.API_SUGGEST_AND_EDIT_NAME)
    Single<Model> suggestAndEdit(@Field("payload") String payload);

    /**
     * payload: the changed device contacts, as StatisticService builds them.
     */
    @FormUrlEncoded
    @POST(EndPoints.API_UPLOAD_STATISTICS)
    Single<Model> uploadStatistics(@Field("payload") String payload);
}
