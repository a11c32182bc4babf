/*
 * Drives the checkout contact screen, filling the form from the session customer and validating it
 * before creating the order and then its payment. It needs attachView before onCreate, and
 * setExtras before onResume or updateContact, because those read the view and the order.
 * updateContact builds one customer request that the payment and the order share, and saves the
 * new address to the session customer in the background. It then chains order creation into
 * payment creation, and the payment result decides whether the view opens the hosted payment page
 * or a confirmation. onPause cancels the order and payment requests.
 */
package com.ixberio.klikinapp.mvp.presenters;

import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.domain.customers.EditCustomerUsecase;
import com.ixberio.klikinapp.domain.orders.CreateOrderUsecase;
import com.ixberio.klikinapp.domain.payments.CreatePaymentUsecase;
import com.ixberio.klikinapp.model.entities.AddressDTO;
import com.ixberio.klikinapp.model.entities.CustomerDTO;
import com.ixberio.klikinapp.model.entities.CustomerRequestDTO;
import com.ixberio.klikinapp.model.entities.IxberioSession;
import com.ixberio.klikinapp.model.entities.OrderConfigDTO;
import com.ixberio.klikinapp.model.entities.OrderDTO;
import com.ixberio.klikinapp.model.entities.PaymentDTO;
import com.ixberio.klikinapp.mvp.views.OrderContactView;
import com.ixberio.klikinapp.mvp.views.View;
import com.ixberio.klikinapp.utils.ValidationUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Subscription;

public class OrderContactPresenter extends BasePresenter {

    private final CreatePaymentUsecase mCreatePaymentUsecase;
    private final CreateOrderUsecase mCreateOrderUsecase;
    private final EditCustomerUsecase mEditCustomerUsecase;

    private OrderContactView mView;
    /**
     * Kept so onPause can cancel the order and payment requests if they are still running.
     */
    private Subscription mPaymentSubscription;
    private Subscription mOrderSubscription;

    /**
     * These are the same objects passed to setExtras, and updateContact and the order callback
     * change them in place.
     */
    private OrderDTO mOrder;
    private PaymentDTO mPayment;
    private OrderConfigDTO mOrderConfig;

    @Inject
    public OrderContactPresenter(CreatePaymentUsecase createPaymentUsecase, CreateOrderUsecase createOrderUsecase,
                                 EditCustomerUsecase editCustomerUsecase) {
        mCreatePaymentUsecase = createPaymentUsecase;
        mCreateOrderUsecase = createOrderUsecase;
        mEditCustomerUsecase = editCustomerUsecase;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        initCustomer();
        mView.hideProgress();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Warn when the saved address zip differs from the zip chosen for delivery
        if(mOrder.getDelivery().equals("DELIVERY")){
            CustomerDTO customer = IxberioSession.getInstance().getCustomer();
            AddressDTO address = null;
            // Only the first saved address is compared.
            if(customer.getAddress()!=null && !customer.getAddress().isEmpty()) {
                address = customer.getAddress().get(0);
            }
            if(address != null) {
                if(!ValidationUtils.isEmpty(mOrder.getSelectedZip()) && !mOrder.getSelectedZip().equals(address.getZip())) {
                    mView.showErrorDialog(R.string.order_contact_zip_mismatch);
                }
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mPaymentSubscription != null) {
            mPaymentSubscription.unsubscribe();
        }
        if (mOrderSubscription != null) {
            mOrderSubscription.unsubscribe();
        }
    }

    @Override
    public void attachView(View view) {
        // The cast throws ClassCastException if the attached view does not implement
        // OrderContactView.
        mView = (OrderContactView) view;
    }

    public void setExtras(OrderDTO order, PaymentDTO payment, OrderConfigDTO orderConfig) {
        mOrder = order;
        mPayment = payment;
        mOrderConfig = orderConfig;
    }

    private void initCustomer() {
        CustomerDTO customer = IxberioSession.getInstance().getCustomer();
        // The shown name joins the first and last name with one space.
        mView.setName(customer.getName()+" "+customer.getLastName());
        mView.setEmail(customer.getEmail());
        mView.setPhone(customer.getPhone());
        // With no saved address the address fields are left untouched; otherwise only the first
        // address fills them.
        if(customer.getAddress()!=null && customer.getAddress().size()>0) {
            AddressDTO address = customer.getAddress().get(0);
            mView.setAddress(address.getStreet());
            mView.setZip(address.getZip());
            mView.setCity(address.getCity());
        }
    }

    public void updateContact(String name, String email, String phone, String address, String city, String zip, String comments) {
        // Every check runs even after an earlier one fails, so one pass flags all invalid fields
        // and clears the errors on valid ones.
        boolean error = false;
        if (ValidationUtils.isEmpty(name)) {
            mView.showNameError();
            error = true;
        } else {
            mView.hideNameError();
        }
        if (!ValidationUtils.isValidEmail(email)) {
            mView.showEmailError();
            error = true;
        } else {
            mView.hideEmailError();
        }
        if (ValidationUtils.isEmpty(phone)) {
            mView.showPhoneError();
            error = true;
        } else {
            mView.hidePhoneError();
        }
        if (ValidationUtils.isEmpty(address)) {
            mView.showAddressError();
            error = true;
        } else {
            mView.hideAddressError();
        }
        if (ValidationUtils.isEmpty(city)) {
            mView.showCityError();
            error = true;
        } else {
            mView.hideCityError();
        }
        if (!ValidationUtils.isValidZip(zip)) {
            mView.showZipError();
            error = true;
        } else {
            mView.hideZipError();
        }

        // The customer code comes from the session, and the same request object is set on both the
        // payment and the order.
        if(!error) {
            CustomerRequestDTO customer = new CustomerRequestDTO();
            customer.setFullName(name);
            customer.setEmail(email);
            customer.setPhone(phone);
            customer.setCode(IxberioSession.getInstance().getCustomer().getCode());

            AddressDTO addressDTO = new AddressDTO();
            addressDTO.setCity(city);
            addressDTO.setStreet(address);
            addressDTO.setZip(zip);

            customer.setAddress(addressDTO);

            mPayment.setCustomer(customer);
            mOrder.setCustomer(customer);
            mOrder.setObservations(comments);

            // The address update is started without waiting for it, so order creation goes ahead
            // whatever its result. Its success is ignored and its errors are only printed.
            updateCustomerAddress(addressDTO);
            createOrder();
        }
    }

    private void updateCustomerAddress(AddressDTO address) {
        CustomerDTO customer = IxberioSession.getInstance().getCustomer();
        // Replaces the session customer's whole address list with the single new address, which
        // initCustomer and onResume then read as the first entry.
        List<AddressDTO> addressList  = new ArrayList<>();
        addressList.add(address);
        customer.setAddress(addressList);
        mSubscription = mEditCustomerUsecase.execute(customer)
                .subscribe(customerDTO -> {}, throwable -> throwable.printStackTrace());
    }

    private void createOrder() {
        // Progress stays visible through both requests and is hidden here only on failure.
        mView.showProgress();
        mOrderSubscription = mCreateOrderUsecase.execute(mOrder)
                .subscribe(orderDTO -> {
                    // The server-assigned id is copied to the order and to the payment before the
                    // payment is created, so the payment refers to the new order.
                    mOrder.setId(orderDTO.getId());
                    mPayment.setOrderId(orderDTO.getId());
                    createPayment();
                }, error -> {
                    mView.hideProgress();
                    mView.showErrorDialog("");
                });
    }

    private void createPayment() {
        mPaymentSubscription = mCreatePaymentUsecase.execute(mPayment)
                .subscribe(paymentDTO -> {
                            // A positive amount with the APP payment method opens the hosted
                            // payment page. A zero amount or any other method goes straight to
                            // confirmation.
                            if (mPayment.getAmount() > 0 && mOrder.getPaymentMethod().equals("APP")) {
                                mView.showPaymentScreen(paymentDTO.getId(), paymentDTO.getHppUrl(), mOrder);
                            } else {
                                mView.showPaymentConfirmation(paymentDTO.getId(), mOrder);
                            }
                        }, error -> {
                            mView.hideProgress();
                            mView.showErrorDialog("");
                        }
                );
    }
}
