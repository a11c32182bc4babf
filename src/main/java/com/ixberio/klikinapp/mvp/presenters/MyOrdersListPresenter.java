/*
 * Lists the session customer's orders, split into active and old ones. searchOrders() shows
 * progress and fetches all orders through GetOrdersUsecase. It flattens them, keeps those passing
 * a time-based filter and regathers them into one list that drives the view. attachView() must
 * come first.
 */
package com.ixberio.klikinapp.mvp.presenters;

import com.ixberio.klikinapp.domain.orders.GetOrdersUsecase;
import com.ixberio.klikinapp.model.entities.IxberioSession;
import com.ixberio.klikinapp.model.entities.OrderDTO;
import com.ixberio.klikinapp.mvp.views.MyOrdersListView;
import com.ixberio.klikinapp.mvp.views.View;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class MyOrdersListPresenter extends BasePresenter {

	MyOrdersListView mView;

	private final GetOrdersUsecase mGetOrdersUsecase;


	@Inject public MyOrdersListPresenter(GetOrdersUsecase getOrdersUsecase) {
		mGetOrdersUsecase = getOrdersUsecase;
	}

	@Override
	public void attachView(View view) {
		mView = (MyOrdersListView) view;
	}

	/**
	 * true runs the active filter and false the old one; both paths hide progress once the result
	 * or error arrives.
	 */
	public void searchOrders(boolean active) {
		mView.showProgress();

		if(active) {
			getActiveOrders();
		} else {
			getOldOrders();
		}
	}

	/**
	 * A null order list becomes an empty stream, so toList() still emits an empty list and the
	 * no-items message appears.
	 */
	private void getActiveOrders() {
		// Get customer orders
		mSubscription = mGetOrdersUsecase
				.executeByCustomer(IxberioSession.getInstance().getCustomer().getId())
				.flatMap(orderDTOs -> orderDTOs != null ?
						Observable.from(orderDTOs) :
						Observable.from(new ArrayList<>()))
				.filter(order -> {
					// Get confirmed or paid orders that have not expired yet
					if(order.getStatus().equals("CONFIRMED") ||
							order.getStatus().equals("PAID")) {
						// Take-away orders with a pickup time stay active until that time passes.
						if(order.getPickupTime() != null && order.getDelivery().equals("TAKE_AWAY")) {
							return order.getPickupTime().getTime() >= Calendar.getInstance().getTimeInMillis();
						} else {
							// Delivery orders stay active for deliveryTime minutes after creation.
							// For example, an order created at 10:00 with deliveryTime 30 is
							// active at 10:20, because 10:00 is not before the 9:50 cutoff. It is
							// old at 10:40, when the cutoff is 10:10.
							if(order.getDelivery().equals("DELIVERY"))
								return order.getCreated().getTime() >= Calendar.getInstance().getTimeInMillis() - order.getDeliveryTime() * 60 * 1000;
							else
								return order.getCreated().getTime() >= Calendar.getInstance().getTimeInMillis();
						}
					} else {
						// Statuses other than CONFIRMED and PAID are never active.
						return false;
					}
				})
				.toList()
				.subscribe(orders -> {
							// Hide progress
							mView.hideProgress();

							// Show list or empty message
							if(orders != null && orders.size() > 0) {
								showList(orders);
							} else {
								// true marks the empty result of the active search; the old search
								// passes false.
								mView.showNoItemsMessage(true);
								mView.hideList();
							}
						},
						error -> showError());
	}

	private void getOldOrders() {
		// Get customer orders
		mSubscription = mGetOrdersUsecase
				.executeByCustomer(IxberioSession.getInstance().getCustomer().getId())
				.flatMap(orderDTOs -> orderDTOs != null ?
						Observable.from(orderDTOs) :
						Observable.from(new ArrayList<>()))
				.filter(order -> {
					// Skip orders pending payment; keep expired confirmed or paid orders and any other status
					if(order.getStatus().equals("PENDING_PAYMENT")) {
						return false;
					} else if(order.getStatus().equals("CONFIRMED") ||
							order.getStatus().equals("PAID")) {
						if(order.getPickupTime() != null && order.getDelivery().equals("TAKE_AWAY")) {
							// Each time test mirrors the active filter, using < instead of >=, so
							// at a given moment a CONFIRMED or PAID order falls in exactly one of
							// the two lists.
							return order.getPickupTime().getTime() < Calendar.getInstance().getTimeInMillis();
						} else {
							if(order.getDelivery().equals("DELIVERY"))
								return order.getCreated().getTime() < Calendar.getInstance().getTimeInMillis() - order.getDeliveryTime() * 60 * 1000;
							else
								return order.getCreated().getTime() < Calendar.getInstance().getTimeInMillis();
						}
					} else {
						// Statuses other than PENDING_PAYMENT, CONFIRMED and PAID always count as
						// old.
						return true;
					}
				})
				.toList()
				.subscribe(orders -> {
							// Hide progress
							mView.hideProgress();

							// Show list or empty message
							if(orders != null && orders.size() > 0) {
								showList(orders);
							} else {
								mView.showNoItemsMessage(false);
								mView.hideList();
							}
						},
						error -> showError());
	}

	private void showList(List<OrderDTO> orders)
	{
		mView.showList();
		mView.updateList(orders);
		mView.hideNoItemsMessage();
	}

	/**
	 * Shared failure path for both searches; progress is hidden before the dialog opens.
	 */
	private void showError() {
		mView.hideProgress();
		mView.showErrorDialog("");
	}

}
