/*
 * Wires ActivityMemberInfo's view fields and row click handlers to its views. bind looks up each
 * id under source through the finder, casts the view to the field's declared type and stores it on
 * the target. For rows that respond to taps, it also attaches a listener built from this binder
 * and the target. Some rows are looked up only to attach a listener and get no field at all.
 * unbind clears every field that bind assigned, in the same order, so the target holds no view
 * references afterwards.
 */
package com.braratra.creater.smartoffice.tenant.activity.me;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.braratra.creater.smartoffice.tenant.R;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * T is bounded by ActivityMemberInfo so bind and unbind can write its fields directly. Those
 * fields have no access modifier, so this class must stay in the same package as the activity.
 */
public class ActivityMemberInfo$$ViewBinder<T extends ActivityMemberInfo> implements ButterKnife.ViewBinder<T> {
    /**
     * Every lookup uses findRequiredView, which throws when the id is not found under source; the
     * quoted text names the field or method for that error message. A throw partway through leaves
     * the fields assigned before it set and the rest still null.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local holds each looked-up view in turn. A listener must therefore be attached right
        // after its own lookup and before the next reassignment, or it would land on a different
        // view.
        View view;
        view = finder.findRequiredView(source, R.id.tv_member_card_no, "field 'mTvMemberCardNo'");
        // castView checks the found view against the field's type, here TextView. A layout change
        // to another widget type therefore fails at bind time rather than on first use.
        target.mTvMemberCardNo = finder.castView(view, R.id.tv_member_card_no, "field 'mTvMemberCardNo'");
        view = finder.findRequiredView(source, R.id.tv_member_date, "field 'mTvMemberDate'");
        target.mTvMemberDate = finder.castView(view, R.id.tv_member_date, "field 'mTvMemberDate'");
        view = finder.findRequiredView(source, R.id.tv_pc_name, "field 'mTvPcName'");
        target.mTvPcName = finder.castView(view, R.id.tv_pc_name, "field 'mTvPcName'");
        view = finder.findRequiredView(source, R.id.tv_member_mobile, "field 'mTvMemberMobile'");
        target.mTvMemberMobile = finder.castView(view, R.id.tv_member_mobile, "field 'mTvMemberMobile'");
        view = finder.findRequiredView(source, R.id.tv_member_email, "field 'mTvMemberEmail'");
        target.mTvMemberEmail = finder.castView(view, R.id.tv_member_email, "field 'mTvMemberEmail'");
        view = finder.findRequiredView(source, R.id.tv_member_company_name, "field 'mTvMemberCompanyName'");
        target.mTvMemberCompanyName = finder.castView(view, R.id.tv_member_company_name, "field 'mTvMemberCompanyName'");
        view = finder.findRequiredView(source, R.id.tv_title_position, "field 'mTvTitlePos'");
        target.mTvTitlePos = finder.castView(view, R.id.tv_title_position, "field 'mTvTitlePos'");
        view = finder.findRequiredView(source, R.id.tv_company_biz_type_name, "field 'mTvBizType'");
        target.mTvBizType = finder.castView(view, R.id.tv_company_biz_type_name, "field 'mTvBizType'");
        // The avatar is both a field and a click target, so its description names both. The
        // listener is attached to the same view instance the field holds.
        view = finder.findRequiredView(source, R.id.civ_avatar, "field 'mCivAvatar' and method 'toModifyAvatar'");
        target.mCivAvatar = finder.castView(view, R.id.civ_avatar, "field 'mCivAvatar'");
        view.setOnClickListener(new ModifyAvatarClickListener(this, target));
        view = finder.findRequiredView(source, R.id.tv_pc_gender, "field 'mTvUserGender'");
        target.mTvUserGender = finder.castView(view, R.id.tv_pc_gender, "field 'mTvUserGender'");
        // The card number and date rows are kept as fields only. No listener is attached to them
        // here.
        view = finder.findRequiredView(source, R.id.rl_member_card_no, "field 'mRlMemberCardNo'");
        target.mRlMemberCardNo = finder.castView(view, R.id.rl_member_card_no, "field 'mRlMemberCardNo'");
        view = finder.findRequiredView(source, R.id.rl_member_date, "field 'mRlMemberDate'");
        target.mRlMemberDate = finder.castView(view, R.id.rl_member_date, "field 'mRlMemberDate'");
        view = finder.findRequiredView(source, R.id.tv_company_info_label, "field 'mTvCompanyInfoLabel'");
        target.mTvCompanyInfoLabel = finder.castView(view, R.id.tv_company_info_label, "field 'mTvCompanyInfoLabel'");
        // The company name, position, business type and business intro wrappers each get a field
        // and a listener. The activity's handlers for them check the user's agreement role type
        // before opening an editor.
        view = finder.findRequiredView(source, R.id.rl_member_company_name_wrapper, "field 'mRlCompanyName' and method 'toModifyCompanyName'");
        target.mRlCompanyName = finder.castView(view, R.id.rl_member_company_name_wrapper, "field 'mRlCompanyName'");
        view.setOnClickListener(new ModifyCompanyNameClickListener(this, target));
        view = finder.findRequiredView(source, R.id.rl_title_position_wrapper, "field 'mRlPositionWrapper' and method 'toTitleDesc'");
        target.mRlPositionWrapper = finder.castView(view, R.id.rl_title_position_wrapper, "field 'mRlPositionWrapper'");
        view.setOnClickListener(new TitleDescClickListener(this, target));
        view = finder.findRequiredView(source, R.id.rl_company_biz_type_wrapper, "field 'mRlCompanyBizType' and method 'toCompanyBizType'");
        target.mRlCompanyBizType = finder.castView(view, R.id.rl_company_biz_type_wrapper, "field 'mRlCompanyBizType'");
        view.setOnClickListener(new CompanyBizTypeClickListener(this, target));
        view = finder.findRequiredView(source, R.id.rl_company_biz_intro_wrapper, "field 'mRlCompanyIntro' and method 'toBizIntro'");
        target.mRlCompanyIntro = finder.castView(view, R.id.rl_company_biz_intro_wrapper, "field 'mRlCompanyIntro'");
        view.setOnClickListener(new BizIntroClickListener(this, target));
        // mTvIdNum is bound here among the company rows, while the ID-number row itself is
        // attached further down as a click-only view.
        view = finder.findRequiredView(source, R.id.tv_id_num, "field 'mTvIdNum'");
        target.mTvIdNum = finder.castView(view, R.id.tv_id_num, "field 'mTvIdNum'");
        // The five company detail wrappers (address, telephone, bank name, bank account and tax
        // number) all name the method 'toModifyCompany', yet each receives its own listener class.
        // The activity's toModifyCompany tells them apart by view id.
        view = finder.findRequiredView(source, R.id.rl_company_addr_wrapper, "field 'mRlCompanyAddr' and method 'toModifyCompany'");
        target.mRlCompanyAddr = finder.castView(view, R.id.rl_company_addr_wrapper, "field 'mRlCompanyAddr'");
        view.setOnClickListener(new ModifyCompanyAltClickListener(this, target));
        view = finder.findRequiredView(source, R.id.tv_addr, "field 'mTvAddr'");
        target.mTvAddr = finder.castView(view, R.id.tv_addr, "field 'mTvAddr'");
        view = finder.findRequiredView(source, R.id.rl_company_tel_wrapper, "field 'mRlCompanyTel' and method 'toModifyCompany'");
        target.mRlCompanyTel = finder.castView(view, R.id.rl_company_tel_wrapper, "field 'mRlCompanyTel'");
        view.setOnClickListener(new ModifyCompanyOtherClickListener(this, target));
        view = finder.findRequiredView(source, R.id.tv_tel, "field 'mTvTel'");
        target.mTvTel = finder.castView(view, R.id.tv_tel, "field 'mTvTel'");
        view = finder.findRequiredView(source, R.id.rl_bank_name_wrapper, "field 'mRlBankName' and method 'toModifyCompany'");
        target.mRlBankName = finder.castView(view, R.id.rl_bank_name_wrapper, "field 'mRlBankName'");
        view.setOnClickListener(new ModifyCompanyExtraClickListener(this, target));
        // mTvBankNmae is spelled exactly as declared in the activity. The binder and the
        // declaration must match letter for letter for this to compile.
        view = finder.findRequiredView(source, R.id.tv_bank_name, "field 'mTvBankNmae'");
        target.mTvBankNmae = finder.castView(view, R.id.tv_bank_name, "field 'mTvBankNmae'");
        view = finder.findRequiredView(source, R.id.rl_bank_account_wrapper, "field 'mRlBankAccount' and method 'toModifyCompany'");
        target.mRlBankAccount = finder.castView(view, R.id.rl_bank_account_wrapper, "field 'mRlBankAccount'");
        view.setOnClickListener(new ModifyCompanyMoreClickListener(this, target));
        view = finder.findRequiredView(source, R.id.tv_bank_account, "field 'mTvBankAccount'");
        target.mTvBankAccount = finder.castView(view, R.id.tv_bank_account, "field 'mTvBankAccount'");
        view = finder.findRequiredView(source, R.id.rl_tax_num_wrapper, "field 'mRlTaxNum' and method 'toModifyCompany'");
        target.mRlTaxNum = finder.castView(view, R.id.rl_tax_num_wrapper, "field 'mRlTaxNum'");
        view.setOnClickListener(new ModifyCompanyClickListener(this, target));
        view = finder.findRequiredView(source, R.id.tv_tax_num, "field 'mTvTaxNum'");
        target.mTvTaxNum = finder.castView(view, R.id.tv_tax_num, "field 'mTvTaxNum'");
        // The nine arrow images are bound only so that the activity can hide them when the user's
        // agreement role type is non-empty.
        view = finder.findRequiredView(source, R.id.iv_member_company_name_arrow, "field 'mIvCompanyNmaeArrow'");
        target.mIvCompanyNmaeArrow = finder.castView(view, R.id.iv_member_company_name_arrow, "field 'mIvCompanyNmaeArrow'");
        view = finder.findRequiredView(source, R.id.iv_company_biz_type_arrow, "field 'mIvBizTypeArrow'");
        target.mIvBizTypeArrow = finder.castView(view, R.id.iv_company_biz_type_arrow, "field 'mIvBizTypeArrow'");
        view = finder.findRequiredView(source, R.id.iv_company_addr_arrow, "field 'mIvAddrArrow'");
        target.mIvAddrArrow = finder.castView(view, R.id.iv_company_addr_arrow, "field 'mIvAddrArrow'");
        view = finder.findRequiredView(source, R.id.iv_company_tel_arrow, "field 'mIvTelArrow'");
        target.mIvTelArrow = finder.castView(view, R.id.iv_company_tel_arrow, "field 'mIvTelArrow'");
        view = finder.findRequiredView(source, R.id.iv_bank_name_arrow, "field 'mIvBankNameArrow'");
        target.mIvBankNameArrow = finder.castView(view, R.id.iv_bank_name_arrow, "field 'mIvBankNameArrow'");
        view = finder.findRequiredView(source, R.id.iv_bank_account_arrow, "field 'mIvBankAccountArrow'");
        target.mIvBankAccountArrow = finder.castView(view, R.id.iv_bank_account_arrow, "field 'mIvBankAccountArrow'");
        view = finder.findRequiredView(source, R.id.iv_tax_num_arrow, "field 'mIvTaxNumArrow'");
        target.mIvTaxNumArrow = finder.castView(view, R.id.iv_tax_num_arrow, "field 'mIvTaxNumArrow'");
        view = finder.findRequiredView(source, R.id.iv_title_position_arrow, "field 'mIvPositionArrow'");
        target.mIvPositionArrow = finder.castView(view, R.id.iv_title_position_arrow, "field 'mIvPositionArrow'");
        view = finder.findRequiredView(source, R.id.iv_company_biz_intro_arrow, "field 'mIvBizIntroArrow'");
        target.mIvBizIntroArrow = finder.castView(view, R.id.iv_company_biz_intro_arrow, "field 'mIvBizIntroArrow'");
        view = finder.findRequiredView(source, R.id.tv_pwd_label, "field 'mTvPwdLabel'");
        target.mTvPwdLabel = finder.castView(view, R.id.tv_pwd_label, "field 'mTvPwdLabel'");
        // mTvBizIntro is the last field assigned, and it matches the last line of unbind.
        view = finder.findRequiredView(source, R.id.tv_biz_intro, "field 'mTvBizIntro'");
        target.mTvBizIntro = finder.castView(view, R.id.tv_biz_intro, "field 'mTvBizIntro'");
        // The remaining seven rows (password, gender, gesture, real name, ID number, mobile and
        // email) are looked up only to attach listeners. They have no field, so unbind has nothing
        // to clear for them.
        view = finder.findRequiredView(source, R.id.rl_personal_pwd_wrapper, "method 'toModifyPwd'");
        view.setOnClickListener(new ModifyPasswordClickListener(this, target));
        view = finder.findRequiredView(source, R.id.rl_personal_gender_wrapper, "method 'toModifyGender'");
        view.setOnClickListener(new ModifyGenderClickListener(this, target));
        view = finder.findRequiredView(source, R.id.rl_personal_gesture_pwd_wrapper, "method 'toSetGesture'");
        view.setOnClickListener(new SetGestureClickListener(this, target));
        view = finder.findRequiredView(source, R.id.rl_personal_name_wrapper, "method 'toModifyRealName'");
        view.setOnClickListener(new ModifyRealNameClickListener(this, target));
        view = finder.findRequiredView(source, R.id.rl_id_num_wrapper, "method 'toModifyIdNum'");
        view.setOnClickListener(new ModifyIdNumClickListener(this, target));
        view = finder.findRequiredView(source, R.id.rl_member_mobile_wrapper, "method 'toModifyMobile'");
        view.setOnClickListener(new ModifyMobileClickListener(this, target));
        view = finder.findRequiredView(source, R.id.rl_member_email_wrapper, "method 'toModifyEmail'");
        view.setOnClickListener(new ModifyEmailClickListener(this, target));
    }

    /**
     * Nulls the target's references so it holds no views after unbinding. The listeners stay
     * attached to the views themselves, and the click-only rows are not touched.
     */
    @Override public void unbind(T target) {
        target.mTvMemberCardNo = null;
        target.mTvMemberDate = null;
        target.mTvPcName = null;
        target.mTvMemberMobile = null;
        target.mTvMemberEmail = null;
        target.mTvMemberCompanyName = null;
        target.mTvTitlePos = null;
        target.mTvBizType = null;
        target.mCivAvatar = null;
        target.mTvUserGender = null;
        target.mRlMemberCardNo = null;
        target.mRlMemberDate = null;
        target.mTvCompanyInfoLabel = null;
        target.mRlCompanyName = null;
        target.mRlPositionWrapper = null;
        target.mRlCompanyBizType = null;
        target.mRlCompanyIntro = null;
        target.mTvIdNum = null;
        target.mRlCompanyAddr = null;
        target.mTvAddr = null;
        target.mRlCompanyTel = null;
        target.mTvTel = null;
        target.mRlBankName = null;
        target.mTvBankNmae = null;
        target.mRlBankAccount = null;
        target.mTvBankAccount = null;
        target.mRlTaxNum = null;
        target.mTvTaxNum = null;
        target.mIvCompanyNmaeArrow = null;
        target.mIvBizTypeArrow = null;
        target.mIvAddrArrow = null;
        target.mIvTelArrow = null;
        target.mIvBankNameArrow = null;
        target.mIvBankAccountArrow = null;
        target.mIvTaxNumArrow = null;
        target.mIvPositionArrow = null;
        target.mIvBizIntroArrow = null;
        target.mTvPwdLabel = null;
        target.mTvBizIntro = null;
    }
}
