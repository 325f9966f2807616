/*
 * Connects each view field of TodaySpecialActivity to the widget with the matching R.id under
 * source, and later clears those references. bind goes through the fields in a fixed order. For
 * each one it fetches the view through the ButterKnife Finder and casts it to the field's declared
 * type. unbind sets the same fields back to null. The activity calls ButterKnife.bind(this) right
 * after super.onCreate and ButterKnife.unbind(this) in onDestroy, so the fields hold widgets only
 * between those two calls.
 */
package com.eldatia.marrylove.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.eldatia.marrylove.R;

/**
 * The type parameter lets this binder fill any subclass of TodaySpecialActivity, because it only
 * touches fields declared there. Those fields cannot be private, since the binder assigns them
 * directly from the same package.
 */
public class TodaySpecialActivity$$ViewBinder<T extends com.eldatia.marrylove.activity.TodaySpecialActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each value only lives until castView stores it on
    // target.
    View view;
    // The third argument is only the description used in error messages; it plays no part in which
    // view is found.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.today_car_tv, "field 'todayCarTv'");
    target.todayCarTv = finder.castView(view, R.id.today_car_tv, "field 'todayCarTv'");
    view = finder.findRequiredView(source, R.id.today_carinfo_tv, "field 'todayCarinfoTv'");
    target.todayCarinfoTv = finder.castView(view, R.id.today_carinfo_tv, "field 'todayCarinfoTv'");
    view = finder.findRequiredView(source, R.id.today_price_tv, "field 'todayPriceTv'");
    target.todayPriceTv = finder.castView(view, R.id.today_price_tv, "field 'todayPriceTv'");
    view = finder.findRequiredView(source, R.id.prime_price_tv, "field 'primePriceTv'");
    target.primePriceTv = finder.castView(view, R.id.prime_price_tv, "field 'primePriceTv'");
    view = finder.findRequiredView(source, R.id.today_car_iv, "field 'todayCarIv'");
    target.todayCarIv = finder.castView(view, R.id.today_car_iv, "field 'todayCarIv'");
    view = finder.findRequiredView(source, R.id.today_details_ll, "field 'todayDetailsLl'");
    target.todayDetailsLl = finder.castView(view, R.id.today_details_ll, "field 'todayDetailsLl'");
    view = finder.findRequiredView(source, R.id.grid_view_one, "field 'gridViewOne'");
    target.gridViewOne = finder.castView(view, R.id.grid_view_one, "field 'gridViewOne'");
    view = finder.findRequiredView(source, R.id.grid_view_two, "field 'gridViewTwo'");
    target.gridViewTwo = finder.castView(view, R.id.grid_view_two, "field 'gridViewTwo'");
    view = finder.findRequiredView(source, R.id.title_one, "field 'titleOne'");
    target.titleOne = finder.castView(view, R.id.title_one, "field 'titleOne'");
    view = finder.findRequiredView(source, R.id.info_one_tv, "field 'infoOneTv'");
    target.infoOneTv = finder.castView(view, R.id.info_one_tv, "field 'infoOneTv'");
    view = finder.findRequiredView(source, R.id.iv_one, "field 'ivOne'");
    target.ivOne = finder.castView(view, R.id.iv_one, "field 'ivOne'");
    view = finder.findRequiredView(source, R.id.name_one, "field 'nameOne'");
    target.nameOne = finder.castView(view, R.id.name_one, "field 'nameOne'");
    view = finder.findRequiredView(source, R.id.price_one, "field 'priceOne'");
    target.priceOne = finder.castView(view, R.id.price_one, "field 'priceOne'");
    view = finder.findRequiredView(source, R.id.iv_two, "field 'ivTwo'");
    target.ivTwo = finder.castView(view, R.id.iv_two, "field 'ivTwo'");
    view = finder.findRequiredView(source, R.id.name_two, "field 'nameTwo'");
    target.nameTwo = finder.castView(view, R.id.name_two, "field 'nameTwo'");
    view = finder.findRequiredView(source, R.id.price_two, "field 'priceTwo'");
    target.priceTwo = finder.castView(view, R.id.price_two, "field 'priceTwo'");
    view = finder.findRequiredView(source, R.id.iv_three, "field 'ivThree'");
    target.ivThree = finder.castView(view, R.id.iv_three, "field 'ivThree'");
    view = finder.findRequiredView(source, R.id.name_three, "field 'nameThree'");
    target.nameThree = finder.castView(view, R.id.name_three, "field 'nameThree'");
    view = finder.findRequiredView(source, R.id.price_three, "field 'priceThree'");
    target.priceThree = finder.castView(view, R.id.price_three, "field 'priceThree'");
    // recommend_car_one and recommend_car_two are the tappable containers of the two article
    // blocks; the activity's onClick tells them apart by these same ids.
    view = finder.findRequiredView(source, R.id.recommend_car_one, "field 'recommendCarOne'");
    target.recommendCarOne = finder.castView(view, R.id.recommend_car_one, "field 'recommendCarOne'");
    view = finder.findRequiredView(source, R.id.title_two, "field 'titleTwo'");
    target.titleTwo = finder.castView(view, R.id.title_two, "field 'titleTwo'");
    view = finder.findRequiredView(source, R.id.info_two_tv, "field 'infoTwoTv'");
    target.infoTwoTv = finder.castView(view, R.id.info_two_tv, "field 'infoTwoTv'");
    view = finder.findRequiredView(source, R.id.iv_four, "field 'ivFour'");
    target.ivFour = finder.castView(view, R.id.iv_four, "field 'ivFour'");
    view = finder.findRequiredView(source, R.id.name_four, "field 'nameFour'");
    target.nameFour = finder.castView(view, R.id.name_four, "field 'nameFour'");
    view = finder.findRequiredView(source, R.id.price_four, "field 'priceFour'");
    target.priceFour = finder.castView(view, R.id.price_four, "field 'priceFour'");
    view = finder.findRequiredView(source, R.id.iv_five, "field 'ivFive'");
    target.ivFive = finder.castView(view, R.id.iv_five, "field 'ivFive'");
    view = finder.findRequiredView(source, R.id.name_five, "field 'nameFive'");
    target.nameFive = finder.castView(view, R.id.name_five, "field 'nameFive'");
    view = finder.findRequiredView(source, R.id.price_five, "field 'priceFive'");
    target.priceFive = finder.castView(view, R.id.price_five, "field 'priceFive'");
    view = finder.findRequiredView(source, R.id.iv_six, "field 'ivSix'");
    target.ivSix = finder.castView(view, R.id.iv_six, "field 'ivSix'");
    view = finder.findRequiredView(source, R.id.name_six, "field 'nameSix'");
    target.nameSix = finder.castView(view, R.id.name_six, "field 'nameSix'");
    view = finder.findRequiredView(source, R.id.price_six, "field 'priceSix'");
    target.priceSix = finder.castView(view, R.id.price_six, "field 'priceSix'");
    view = finder.findRequiredView(source, R.id.recommend_car_two, "field 'recommendCarTwo'");
    target.recommendCarTwo = finder.castView(view, R.id.recommend_car_two, "field 'recommendCarTwo'");
    // timerTv is the one text view rewritten over and over, once per countdown tick.
    view = finder.findRequiredView(source, R.id.timer_tv, "field 'timerTv'");
    target.timerTv = finder.castView(view, R.id.timer_tv, "field 'timerTv'");
    // The six car_*_ll rows map in order onto the products of the two articles. Rows one to three
    // stand for the first article's list and rows four to six for the second's, matching how the
    // activity's onClick indexes them.
    view = finder.findRequiredView(source, R.id.car_one_ll, "field 'carOneLl'");
    target.carOneLl = finder.castView(view, R.id.car_one_ll, "field 'carOneLl'");
    view = finder.findRequiredView(source, R.id.car_two_ll, "field 'carTwoLl'");
    target.carTwoLl = finder.castView(view, R.id.car_two_ll, "field 'carTwoLl'");
    view = finder.findRequiredView(source, R.id.car_three_ll, "field 'carThreeLl'");
    target.carThreeLl = finder.castView(view, R.id.car_three_ll, "field 'carThreeLl'");
    view = finder.findRequiredView(source, R.id.car_four_ll, "field 'carFourLl'");
    target.carFourLl = finder.castView(view, R.id.car_four_ll, "field 'carFourLl'");
    view = finder.findRequiredView(source, R.id.car_five_ll, "field 'carFiveLl'");
    target.carFiveLl = finder.castView(view, R.id.car_five_ll, "field 'carFiveLl'");
    view = finder.findRequiredView(source, R.id.car_six_ll, "field 'carSixLl'");
    target.carSixLl = finder.castView(view, R.id.car_six_ll, "field 'carSixLl'");
  }

  /**
   * Drops every reference that bind set, so the activity stops holding its widgets; any code that
   * reads these fields after onDestroy sees null.
   */
  @Override
  public void unbind(T target) {
    target.toolbar = null;
    target.todayCarTv = null;
    target.todayCarinfoTv = null;
    target.todayPriceTv = null;
    target.primePriceTv = null;
    target.todayCarIv = null;
    target.todayDetailsLl = null;
    target.gridViewOne = null;
    target.gridViewTwo = null;
    target.titleOne = null;
    target.infoOneTv = null;
    target.ivOne = null;
    target.nameOne = null;
    target.priceOne = null;
    target.ivTwo = null;
    target.nameTwo = null;
    target.priceTwo = null;
    target.ivThree = null;
    target.nameThree = null;
    target.priceThree = null;
    target.recommendCarOne = null;
    target.titleTwo = null;
    target.infoTwoTv = null;
    target.ivFour = null;
    target.nameFour = null;
    target.priceFour = null;
    target.ivFive = null;
    target.nameFive = null;
    target.priceFive = null;
    target.ivSix = null;
    target.nameSix = null;
    target.priceSix = null;
    target.recommendCarTwo = null;
    // The activity cancels its timer before it calls unbind, and that order keeps a late tick from
    // writing to this field after it is nulled here.
    target.timerTv = null;
    target.carOneLl = null;
    target.carTwoLl = null;
    target.carThreeLl = null;
    target.carFourLl = null;
    target.carFiveLl = null;
    target.carSixLl = null;
  }
}
