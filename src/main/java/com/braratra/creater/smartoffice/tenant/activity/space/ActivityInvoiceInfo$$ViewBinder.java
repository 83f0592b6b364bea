/*
 * Connects ActivityInvoiceInfo to its layout. bind looks up each required view by id, casts it
 * into the matching field, and for ten clickable ids attaches a listener object built from this
 * binder and the target; a missing view or wrong widget type fails at once with the given
 * description. unbind sets the fourteen bound fields back to null and leaves the listeners on the
 * views.
 */
package com.braratra.creater.smartoffice.tenant.activity.space;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.braratra.creater.smartoffice.tenant.R;

/**
 * T is the activity type whose package-visible fields this binder writes directly.
 */
public class ActivityInvoiceInfo$$ViewBinder<T extends com.braratra.creater.smartoffice.tenant.activity.space.ActivityInvoiceInfo>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description string only appears in the failure message; it names the field and click
        // method so a missing id can be traced back.
        view = finder.findRequiredView(source, R.id.cb_personal, "field 'mCbPersonal' and method 'onInvoiceInfo'");
        target.mCbPersonal = finder.castView(view, R.id.cb_personal, "field 'mCbPersonal'");
        // Each clickable view gets its own listener instance holding both this binder and the
        // target.
        view.setOnClickListener(new InvoiceInfoClickListener1(this, target));

        view = finder.findRequiredView(source, R.id.cb_unit, "field 'mCbUnit' and method 'onInvoiceInfo'");
        target.mCbUnit = finder.castView(view, R.id.cb_unit, "field 'mCbUnit'");
        view.setOnClickListener(new InvoiceInfoClickListener3(this, target));

        // Display-only views are bound as fields without a listener.
        view = finder.findRequiredView(source, R.id.tv_unit_name, "field 'mTvUnitName'");
        target.mTvUnitName = finder.castView(view, R.id.tv_unit_name, "field 'mTvUnitName'");

        view = finder.findRequiredView(source, R.id.tv_mailing_addr, "field 'mTvMailingAddr'");
        target.mTvMailingAddr = finder.castView(view, R.id.tv_mailing_addr, "field 'mTvMailingAddr'");

        view = finder.findRequiredView(source, R.id.tv_invoice_phone, "field 'mTvInvoicePhone'");
        target.mTvInvoicePhone = finder.castView(view, R.id.tv_invoice_phone, "field 'mTvInvoicePhone'");

        view = finder.findRequiredView(source, R.id.tv_invoice_name, "field 'mTvInvoiceName'");
        target.mTvInvoiceName = finder.castView(view, R.id.tv_invoice_name, "field 'mTvInvoiceName'");

        // The unit name and tax rows are bound as fields because the activity hides and shows them
        // by head type.
        view = finder.findRequiredView(source, R.id.rl_unit_name_wrapper, "field 'mRlUnitNameWrapper' and method 'onInvoiceInfo'");
        target.mRlUnitNameWrapper = finder.castView(view, R.id.rl_unit_name_wrapper, "field 'mRlUnitNameWrapper'");
        view.setOnClickListener(new InvoiceInfoClickListener4(this, target));

        view = finder.findRequiredView(source, R.id.rl_unit_tax_wrapper, "field 'mRlUnitTaxWrapper' and method 'onInvoiceInfo'");
        target.mRlUnitTaxWrapper = finder.castView(view, R.id.rl_unit_tax_wrapper, "field 'mRlUnitTaxWrapper'");
        view.setOnClickListener(new InvoiceInfoFirstClickListener(this, target));

        view = finder.findRequiredView(source, R.id.tv_unit_tax, "field 'mTvUnitTax'");
        target.mTvUnitTax = finder.castView(view, R.id.tv_unit_tax, "field 'mTvUnitTax'");

        view = finder.findRequiredView(source, R.id.rl_get_self_wrapper, "field 'mRlGetSelfWrapper' and method 'onInvoiceInfo'");
        target.mRlGetSelfWrapper = finder.castView(view, R.id.rl_get_self_wrapper, "field 'mRlGetSelfWrapper'");
        view.setOnClickListener(new InvoiceInfoSecondClickListener(this, target));

        view = finder.findRequiredView(source, R.id.cb_get_self, "field 'mCbSelf' and method 'onInvoiceInfo'");
        target.mCbSelf = finder.castView(view, R.id.cb_get_self, "field 'mCbSelf'");
        view.setOnClickListener(new InvoiceInfoThirdClickListener(this, target));

        view = finder.findRequiredView(source, R.id.rl_mailing_addr_wrapper, "field 'mRlMailAddrWrapper' and method 'onInvoiceInfo'");
        target.mRlMailAddrWrapper = finder.castView(view, R.id.rl_mailing_addr_wrapper, "field 'mRlMailAddrWrapper'");
        view.setOnClickListener(new InvoiceInfoFourthClickListener(this, target));

        view = finder.findRequiredView(source, R.id.cb_express, "field 'mCbExpress' and method 'onInvoiceInfo'");
        target.mCbExpress = finder.castView(view, R.id.cb_express, "field 'mCbExpress'");
        view.setOnClickListener(new InvoiceInfoFifthClickListener(this, target));

        // mTvCommunityName is taken from tv_get_self, so that view's text is the community name
        // the activity sets.
        view = finder.findRequiredView(source, R.id.tv_get_self, "field 'mTvCommunityName'");
        target.mTvCommunityName = finder.castView(view, R.id.tv_get_self, "field 'mTvCommunityName'");

        // The name and phone rows get listeners but no field, so unbind has nothing to clear for
        // them.
        view = finder.findRequiredView(source, R.id.rl_invoice_name_wrapper, "method 'onInvoiceInfo'");
        view.setOnClickListener(new InvoiceInfoSixthClickListener(this, target));

        view = finder.findRequiredView(source, R.id.rl_invoice_phone_wrapper, "method 'onInvoiceInfo'");
        view.setOnClickListener(new InvoiceInfoClickListener2(this, target));
    }

    @Override
    public void unbind(T target) {
        // After this the target's view fields are null, so the target must not read them until
        // bind runs again.
        target.mCbPersonal = null;
        target.mCbUnit = null;
        target.mTvUnitName = null;
        target.mTvMailingAddr = null;
        target.mTvInvoicePhone = null;
        target.mTvInvoiceName = null;
        target.mRlUnitNameWrapper = null;
        target.mRlUnitTaxWrapper = null;
        target.mTvUnitTax = null;
        target.mRlGetSelfWrapper = null;
        target.mCbSelf = null;
        target.mRlMailAddrWrapper = null;
        target.mCbExpress = null;
        target.mTvCommunityName = null;
    }
}
