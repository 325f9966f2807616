/*
 * Declares the Retrofit endpoints the app calls through an implementation built by
 * ServiceFactory.createNewService, as YueCarListFragment does. Each method returns an RxJava
 * Observable that performs its POST when subscribed. All but two methods post a RequestBody to the
 * same relative path api.do, so the path does not tell them apart. In YueCarListFragment, the JSON
 * body made by OkHttpUtils.getBody carries a command field naming the operation. Calls that return
 * lists wrap them in HttpResult, while the others return a bean directly; orderSelfPay and
 * orderPay send URL query parameters instead.
 */
package com.eldatia.marrylove.http;

import com.eldatia.marrylove.entity.BIllHistoryBean;
import com.eldatia.marrylove.entity.BaseHttpBean;
import com.eldatia.marrylove.entity.BillOrderBean;
import com.eldatia.marrylove.entity.CarBaseBean;
import com.eldatia.marrylove.entity.CarSearchBean;
import com.eldatia.marrylove.entity.CityBean;
import com.eldatia.marrylove.entity.CodeBean;
import com.eldatia.marrylove.entity.CollectionResultBean;
import com.eldatia.marrylove.entity.ConsumptionBean;
import com.eldatia.marrylove.entity.DictBean;
import com.eldatia.marrylove.entity.HttpResult;
import com.eldatia.marrylove.entity.IsUseYHBean;
import com.eldatia.marrylove.entity.MessageBean;
import com.eldatia.marrylove.entity.OrderBean;
import com.eldatia.marrylove.entity.OrderPayResultBean;
import com.eldatia.marrylove.entity.OrderResultBean;
import com.eldatia.marrylove.entity.ProductBean;
import com.eldatia.marrylove.entity.ResultAuthBean;
import com.eldatia.marrylove.entity.ResultDispathBean;
import com.eldatia.marrylove.entity.ResultOrderPayMoneyBean;
import com.eldatia.marrylove.entity.ShopCarResultBean;
import com.eldatia.marrylove.entity.ShoppingCarBean;
import com.eldatia.marrylove.entity.SlideBean;
import com.eldatia.marrylove.entity.UploadTokenBean;
import com.eldatia.marrylove.entity.UserBean;
import com.eldatia.marrylove.entity.UserInfoBean;
import com.eldatia.marrylove.entity.WalletBean;
import com.eldatia.marrylove.entity.WithdrawRecordBean;
import com.eldatia.marrylove.entity.YueOrderBean;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Relative paths here resolve against the Retrofit base URL, which is not set in this interface.
 */
public interface UserService {

    /**
     * 获取短信验证码
     */

    @POST("api.do")
    Observable<CodeBean> requestSmsCode(@Body RequestBody body);

    /**
     * 登陆
     */

    @POST("api.do")
    Observable<UserBean> login(@Body RequestBody body);

    /**
     * 获取userInfo
     */

    @POST("api.do")
    Observable<UserInfoBean> getUserInfo(@Body RequestBody body);

    /**
     * 修改用户信息（昵称）
     */
    @POST("api.do")
    Observable<BaseHttpBean> changeUserInfo(@Body RequestBody body);

    /**
     * The reply is parsed as UploadTokenBean. As with every api.do call, the request body alone
     * selects the operation.
     */
    @POST("api.do")
    Observable<UploadTokenBean> getPicUptoken(@Body RequestBody body);

    @POST("api.do")
    Observable<IsUseYHBean> isyouhui(@Body RequestBody body);

    /**
     * presentApplication, addFeedback and useInvitationCode all parse their reply as BaseHttpBean,
     * so a change to that bean affects each of them.
     */
    @POST("api.do")
    Observable<BaseHttpBean> presentApplication(@Body RequestBody body);

    @POST("api.do")
    Observable<BaseHttpBean> addFeedback(@Body RequestBody body);

    /**
     * geShareCode and getUrl both parse into CarBaseBean, so a field change in that bean applies
     * to both replies.
     */
    @POST("api.do")
    Observable<CarBaseBean> geShareCode(@Body RequestBody body);

    @POST("api.do")
    Observable<CarBaseBean> getUrl(@Body RequestBody body);

    @POST("api.do")
    Observable<BaseHttpBean> useInvitationCode(@Body RequestBody body);
    /**
     * 获取婚礼秘诀
     */

    @POST("api.do")
    Observable<HttpResult<List<DictBean>>> getWedding(@Body RequestBody body);
    /**
     * 获取服务城市列表
     */

    @POST("api.do")
    Observable<HttpResult<List<CityBean>>> getServiceCityList(@Body RequestBody body);

    /**
     * 获得轮播图列表
     */

    @POST("api.do")
    Observable<HttpResult<List<SlideBean>>> getSlideList(@Body RequestBody body);

    /**
     * 获取字典表
     */

    @POST("api.do")
    Observable<HttpResult<List<DictBean>>> getDictList(@Body RequestBody body);

    /**
     * 获取h5页面
     */

    @POST("api.do")
    Observable<HttpResult<List<DictBean>>> getWebView(@Body RequestBody body);


    /**
     * 绑定手机号
     */

    @POST("api.do")
    Observable<UserBean> bindPhone(@Body RequestBody body);
    /**
     *获取最新版本
     */

    @POST("api.do")
    Observable<BaseHttpBean> getVersion(@Body RequestBody body);


    /**
     * getVehicleProductList, searchProductList and userCollectionList all return HttpResult
     * wrapping a ProductBean list.
     */
    @POST("api.do")
    Observable<HttpResult<List<ProductBean>>> getVehicleProductList(@Body RequestBody body);



    @POST("api.do")
    Observable<HttpResult<List<ProductBean>>> searchProductList(@Body RequestBody body);


    /**
     * getProductInfo and vehicleProductDetail return a bare ProductBean. That bean must therefore
     * parse both as a top-level reply and as a list element.
     */
    @POST("api.do")
    Observable<ProductBean> getProductInfo(@Body RequestBody body);


    /**
     * selectVehicle answers with ShopCarResultBean, whereas selectedVehicleList yields
     * ShoppingCarBean items. The two calls use different models.
     */
    @POST("api.do")
    Observable<ShopCarResultBean> selectVehicle(@Body RequestBody body);


    @POST("api.do")
    Observable<BaseHttpBean> updateSelectVehicleNum(@Body RequestBody body);



    @POST("api.do")
    Observable<ProductBean> vehicleProductDetail(@Body RequestBody body);




    @POST("api.do")
    Observable<HttpResult<List<CarSearchBean>>> vehicleBrandList(@Body RequestBody body);




    @POST("api.do")
    Observable<HttpResult<List<ShoppingCarBean>>> selectedVehicleList(@Body RequestBody body);


    @POST("api.do")
    Observable<BaseHttpBean> delSelectedVehicles(@Body RequestBody body);


    @POST("api.do")
    Observable<BaseHttpBean> addUserVehicleinfo(@Body RequestBody body);



    @POST("api.do")
    Observable<HttpResult<List<ProductBean>>> userCollectionList(@Body RequestBody body);
    @POST("api.do")
    Observable<BaseHttpBean> delCollections(@Body RequestBody body);
    /**
     * addUserAuthentication replies with BaseHttpBean, while userAuthenticationStatus uses its own
     * ResultAuthBean.
     */
    @POST("api.do")
    Observable<BaseHttpBean> addUserAuthentication(@Body RequestBody body);



    @POST("api.do")
    Observable<ResultAuthBean> userAuthenticationStatus(@Body RequestBody body);

    /**
     * saveOrder returns OrderResultBean, userOrderList wraps OrderBean items in HttpResult, and
     * orderDetail returns one bare OrderBean.
     */
    @POST("api.do")
    Observable<OrderResultBean> saveOrder(@Body RequestBody body);


    @POST("api.do")
    Observable<HttpResult<List<OrderBean>>> userOrderList(@Body RequestBody body);

    @POST("api.do")
    Observable<HttpResult<List<MessageBean>>> userMessageList(@Body RequestBody body);

    @POST("api.do")
    Observable<OrderBean> orderDetail(@Body RequestBody body);

    /**
     * userWallet returns a single WalletBean. The withdrawal and consumption lists that follow are
     * HttpResult-wrapped.
     */
    @POST("api.do")
    Observable<WalletBean> userWallet(@Body RequestBody body);
    @POST("api.do")
    Observable<HttpResult<List<WithdrawRecordBean>>> withdrawRecordList(@Body RequestBody body);
    @POST("api.do")
    Observable<HttpResult<List<ConsumptionBean>>> consumptionList(@Body RequestBody body);



    /**
     * unTicketOrderList yields BillOrderBean items, while userHistoryTicketList yields
     * BIllHistoryBean items. applyTicket replies with BaseHttpBean.
     */
    @POST("api.do")
    Observable<HttpResult<List<BillOrderBean>>> unTicketOrderList(@Body RequestBody body);



    @POST("api.do")
    Observable<HttpResult<List<BIllHistoryBean>>> userHistoryTicketList(@Body RequestBody body);



    @POST("api.do")
    Observable<BaseHttpBean> applyTicket(@Body RequestBody body);

    @POST("api.do")
    Observable<CollectionResultBean> addCollection(@Body RequestBody body);

    @POST("api.do")
    Observable<BaseHttpBean> saveFastCar(@Body RequestBody body);
    /**
     * Used by YueCarListFragment.getData with command userFastCarList plus serId, pageNo, pageSize
     * and userId in the JSON body. There, DefaultTransformer reduces the HttpResult to its list
     * before the subscriber sees it.
     */
    @POST("api.do")
    Observable<HttpResult<List<YueOrderBean>>> userFastCarList(@Body RequestBody body);




    @POST("api.do")
    Observable<BaseHttpBean> updateOrderStatus(@Body RequestBody body);

    /**
     * Posts to selfDrive/pay.do with six String query parameters and no body. Retrofit leaves out
     * any query parameter whose value is null, so callers must pass each one to have it sent.
     */
    @POST("selfDrive/pay.do")
    Observable<OrderPayResultBean> orderSelfPay(@Query("serId") String serId, @Query("applyNo") String applyNo, @Query("userId") String userId, @Query("totalAmount") String totalAmount, @Query("payWay") String payWay, @Query("productName") String productName);

    /**
     * getOrderPayMoney and orderFleetInfo return their own result beans through api.do with a JSON
     * body.
     */
    @POST("api.do")
    Observable<ResultOrderPayMoneyBean> getOrderPayMoney(@Body RequestBody body);

    @POST("api.do")
    Observable<ResultDispathBean> orderFleetInfo(@Body RequestBody body);


    /**
     * Posts to orderPay.do. The Java parameters applyNo, totalAmount and payWay are sent under the
     * query keys orderInfoNum, payMoney and paymentType, and those keys are what the server
     * receives. It shares OrderPayResultBean with orderSelfPay.
     */
    @POST("orderPay.do")
    Observable<OrderPayResultBean> orderPay(@Query("serId") String serId, @Query("orderInfoNum") String applyNo, @Query("userId") String userId, @Query("payMoney") String totalAmount, @Query("paymentType") String payWay);

}
