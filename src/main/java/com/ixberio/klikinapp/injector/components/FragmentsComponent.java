/*
 * Declares the component that injects fragments, with its own @Activity scope, and combines
 * ActivityModule's bindings with whatever AppComponent exposes, such as the repositories and the
 * credentials preference. A fragment receives its dependencies by calling the inject overload that
 * matches its own class on an instance of this component, which itself needs an AppComponent
 * instance to be built.
 */
package com.ixberio.klikinapp.injector.components;

import android.content.Context;

import com.ixberio.klikinapp.injector.Activity;
import com.ixberio.klikinapp.injector.modules.ActivityModule;
import com.ixberio.klikinapp.views.fragments.CheckBookingFragment;
import com.ixberio.klikinapp.views.fragments.CommerceCatalogueFragment;
import com.ixberio.klikinapp.views.fragments.CommerceDetailsFragment;
import com.ixberio.klikinapp.views.fragments.CommerceMoreInfoFragment;
import com.ixberio.klikinapp.views.fragments.CommercesListFragment;
import com.ixberio.klikinapp.views.fragments.CouponDetailsFragment;
import com.ixberio.klikinapp.views.fragments.EditAccountFragment;
import com.ixberio.klikinapp.views.fragments.ExternalCommerceDetailsFragment;
import com.ixberio.klikinapp.views.fragments.FavoriteCommercesListFragment;
import com.ixberio.klikinapp.views.fragments.GenericScannerFragment;
import com.ixberio.klikinapp.views.fragments.MapFragment;
import com.ixberio.klikinapp.views.fragments.MessageDetailsFragment;
import com.ixberio.klikinapp.views.fragments.MessagesFragment;
import com.ixberio.klikinapp.views.fragments.MyAccountFragment;
import com.ixberio.klikinapp.views.fragments.MyBookingsListFragment;
import com.ixberio.klikinapp.views.fragments.MyCouponsFragment;
import com.ixberio.klikinapp.views.fragments.MyOrdersListFragment;
import com.ixberio.klikinapp.views.fragments.MyPaymentsFragment;
import com.ixberio.klikinapp.views.fragments.NewBookingFragment;
import com.ixberio.klikinapp.views.fragments.NewExternalBookingFragment;
import com.ixberio.klikinapp.views.fragments.OrderCategoriesFragment;
import com.ixberio.klikinapp.views.fragments.OrderDetailsFragment;
import com.ixberio.klikinapp.views.fragments.ProductsByCategoryListFragment;
import com.ixberio.klikinapp.views.fragments.PromotionDetailsFragment;
import com.ixberio.klikinapp.views.fragments.PromotionsListFragment;
import com.ixberio.klikinapp.views.fragments.RewardDetailsFragment;
import com.ixberio.klikinapp.views.fragments.RewardsListFragment;
import com.ixberio.klikinapp.views.fragments.SimpleCommerceDetailsFragment;
import com.ixberio.klikinapp.views.fragments.TutorialFragment;

import dagger.Component;

/**
 * Activity-scoped component that injects the app's fragments.
 */
@Activity
@Component(dependencies = AppComponent.class, modules = ActivityModule.class)
public interface FragmentsComponent extends ActivityComponent {

  /**
   * Makes the graph's Context available to code holding this component, or to components that
   * depend on it, without an injection call.
   */
  Context activityContext();

  void inject(CheckBookingFragment checkBookingFragment);

  void inject(CommerceCatalogueFragment commerceCatalogueFragment);

  void inject(CommerceDetailsFragment commerceDetailsFragment);

  void inject(CommerceMoreInfoFragment commerceMoreInfoFragment);

  void inject(CommercesListFragment commercesListFragment);

  void inject(CouponDetailsFragment couponDetailsFragment);

  void inject(EditAccountFragment editAccountFragment);

  void inject(ExternalCommerceDetailsFragment externalCommerceDetailsFragment);

  void inject(FavoriteCommercesListFragment favoriteCommercesListFragment);

  void inject(GenericScannerFragment genericScannerFragment);

  void inject(MapFragment mapFragment);

  void inject(MessageDetailsFragment messageDetailsFragment);

  void inject(MessagesFragment messagesFragment);

  void inject(MyAccountFragment myAccountFragment);

  void inject(MyBookingsListFragment myBookingsListFragment);

  void inject(MyCouponsFragment myCouponsFragment);

  void inject(MyOrdersListFragment myOrdersListFragment);

  void inject(MyPaymentsFragment myPaymentsFragment);

  /**
   * NewBookingFragment and NewExternalBookingFragment are separate overloads, so each class is
   * injected only with its own declared members.
   */
  void inject(NewBookingFragment newBookingFragment);

  void inject(NewExternalBookingFragment newExternalBookingFragment);

  void inject(OrderCategoriesFragment orderCategoriesFragment);

  void inject(OrderDetailsFragment orderDetailsFragment);

  void inject(ProductsByCategoryListFragment productsByCategoryListFragment);

  void inject(PromotionDetailsFragment promotionDetailsFragment);

  /**
   * The parameter name is singular while the type is PromotionsListFragment; only the type matters
   * for which overload a call picks.
   */
  void inject(PromotionsListFragment promotionListFragment);

  void inject(RewardDetailsFragment rewardDetailsFragment);

  void inject(RewardsListFragment rewardsListFragment);

  void inject(SimpleCommerceDetailsFragment simpleCommerceDetailsFragment);

  /**
   * Deleting any overload makes calls to it fail to compile rather than silently leaving that
   * fragment's fields unset.
   */
  void inject(TutorialFragment tutorialFragment);
}
