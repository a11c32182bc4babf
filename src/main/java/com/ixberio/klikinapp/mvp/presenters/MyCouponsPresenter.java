/*
 * Loads the session customer's coupons when the presenter is created and switches the attached
 * view between the coupon list and a no-items message. A coupon picked in the list adapter is
 * passed straight to the view's detail display. attachView() must run before onCreate() and before
 * any selection, because both paths call mView directly.
 */
package com.ixberio.klikinapp.mvp.presenters;

import com.ixberio.klikinapp.domain.promotions.GetCouponsUsecase;
import com.ixberio.klikinapp.model.entities.CouponDTO;
import com.ixberio.klikinapp.model.entities.IxberioSession;
import com.ixberio.klikinapp.mvp.views.MyCouponsView;
import com.ixberio.klikinapp.mvp.views.View;
import com.ixberio.klikinapp.utils.LogUtils;
import com.ixberio.klikinapp.views.adapters.MyCouponsListAdapter;

import java.util.List;

import javax.inject.Inject;

public class MyCouponsPresenter extends BasePresenter implements MyCouponsListAdapter.CouponSelectedListener {

	private MyCouponsView mView;

	private GetCouponsUsecase mGetCouponsUsecase;


	@Inject public MyCouponsPresenter(GetCouponsUsecase getCouponsUsecase) {
		mGetCouponsUsecase = getCouponsUsecase;
	}

	@Override
	public void attachView(View view) {
		// Any view that is not a MyCouponsView fails here with a ClassCastException.
		mView = (MyCouponsView) view;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		getCoupons();
	}

	@Override
	public void onPromotionSelected(CouponDTO coupon) {
		mView.showCouponDetails(coupon);
	}

	private void getCoupons() {
		// Needs a logged-in customer in IxberioSession, because getCustomer() is dereferenced
		// directly.
		mSubscription = mGetCouponsUsecase
				.execute(IxberioSession.getInstance().getCustomer().getId())
				.subscribe((coupons) -> {
							// A null result and an empty result are handled alike, hiding the
							// list.
							if(coupons == null || coupons.isEmpty()) {
								LogUtils.d("Coupons received: nOOOOOOOOOOOOOOOOSOOOP");
								mView.showNoItemsMessage();
								mView.hideList();
							} else {
								LogUtils.d("Coupons received: " + coupons.size());
								mView.showList();
								mView.updateList(coupons);
								mView.hideNoItemsMessage();
							}
						},
						(error) -> {
							// Failures show the same empty state as having no coupons, and nothing
							// is logged.
							mView.showNoItemsMessage();
							mView.hideList();
						});
	}

}
