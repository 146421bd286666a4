/*
 * Builds and runs a modal dialog for logging in with a phone number and SMS code, and for entering
 * or only viewing a name and ID-card number, in one of four modes picked by the static factory
 * methods. The constructor stores the mode, creates a 60-second countdown for the code button, and
 * initDialog inflates a container whose pager gets one page or, in the combined mode, a login page
 * followed by a certification page. On the login page a code request stores a sign, and a full
 * code input sends the phone, sign and code; success saves the profile, broadcasts, notifies
 * LoginCallback and then either moves to the certification page or closes. The certification page
 * checks its fields and sends a real or fake certification request, chosen by
 * useRealCertification, then passes the returned data to CertificationCallback. Network calls go
 * through one lazily made NetQueueManager, and destoryDialogAndRealease cancels the timer and
 * those requests before dismissing.
 */
package com.misara.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.support.v4.view.PagerAdapter;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.misara.activity.H5AgreementActivity;
import com.misara.api.ApiService;
import com.misara.broadcast.ParameterReceiver;
import com.misara.entity.MSmsCodeEntity;
import com.misara.entity.PopLoginRequestEntity;
import com.misara.entity.UserCertificaInfo;
import com.misara.sdzj.R;
import com.misara.widget.NoDoubleClickListener;
import com.misara.widget.QuickLoginViewPager;
import com.misara.widget.VerificationCodeInput;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Pattern;

import okhttp3.Call;

/**
 * 通用登录、实名认证弹框管理
 *
 */
public class QuickLoginUtil {
    /**
     * Mode values compared with dialogType in initDialog, the login success handler, the apply
     * button and setYZMCode; the private constructor is only called by the four factory methods,
     * each passing one of these.
     */
    private final static String TYPE_LOGIN_ONLY="login_only";//登录
    private final static String TYPE_CERTIFICATION_ONLY="certification_only";//真实认证
    private final static String TYPE_LOGIN_AND_CERTIFICATION="login_and_certification";//登录+实名认证
    private final static String TYPE_VIEW_CERTIFICATION="view_certification";//查看认证信息
    //上下文
    private Context context;
    //弹框对象
    private Dialog dialog;
    //获取验证码按钮
    private TextView codeBtn;
    private LayoutInflater mInflater;
    /**
     * Holds one page, or two in login-and-certification mode, where index 0 is login and index 1
     * is certification; resetHeight is called with the index of the page being shown.
     */
    private QuickLoginViewPager loginViewPager;
    //验证码输入框
    private VerificationCodeInput codeInput;
    //标题
    private TextView tvTitle;
    /**
     * Subtitle: hidden while the login page is shown, visible with a description on certification
     * pages.
     */
    private TextView tvTitleDes;
    //弹框类型
    private String dialogType;

    /**
     * Assigned only by getLogView, so these and codeInput stay null in the certification-only and
     * view modes; destoryDialogAndRealease checks them for null for that reason.
     */
    private EditText etPhone;
    /**
     * Assigned by getCertificationView; in view mode they are disabled and prefilled from
     * viewCertificationName and viewCertificationIdCard.
     */
    private EditText etCertificationName;
    private EditText etCertificationIdCard;

    /**
     * Fetched lazily by showShortToast on its first message.
     */
    private BaseAlertToast alertToast;

    //登录完成，回调
    private LoginCallback loginCallback = null;

    /**
     * Public, so a caller can replace the callback after creation; it is called with the phone
     * field text after a successful login, before the dialog is switched to certification or
     * closed.
     */
    public void setLoginCallback(LoginCallback loginCallback) {
        this.loginCallback = loginCallback;
    }
    //认证信息填写完成，回调
    private CertificationCallback certificationCallback = null;
    /**
     * Sign from the last successful SMS code response; empty until then, and the code completion
     * listener refuses to log in while it is empty. Each later successful code request overwrites
     * it.
     */
    private String codeSign = "";
    /**
     * Created by whichever request is sent first; releaseResource empties it and sets it to null,
     * so any later request builds a new queue.
     */
    private NetQueueManager netQueueManager = null;

    /**
     * Set only when useRealCertification is false, and then passed to the fake certification
     * request; otherwise it stays null.
     */
    private String typeNid;
    /**
     * Decides on apply whether the real or the fake certification request is sent, and in
     * getRealStatus whether the fake real-name flag also counts as certified. Stays true in the
     * login-only and view modes.
     */
    private boolean useRealCertification = true;

    private void setCertificationCallback(CertificationCallback certificationCallback) {
        this.certificationCallback = certificationCallback;
    }

    /**
     * Login-only mode: the certification callback stays null, and because the mode is not the
     * combined one, the success handler always closes the dialog after notifying loginCallback.
     */
    public static QuickLoginUtil createLoginOnlyDialog(Context context, LoginCallback loginCallback) {
        QuickLoginUtil mQuickLoginUtil = new QuickLoginUtil(context, TYPE_LOGIN_ONLY, null, null);

        mQuickLoginUtil.setLoginCallback(loginCallback);

        return mQuickLoginUtil;
    }

    /**
     * typeNid is kept only for fake certification; with useRealCertification true it is ignored.
     */
    public static QuickLoginUtil createCertificationOnlyDialog(Context context,boolean useRealCertification,String typeNid,CertificationCallback certificationCallback) {
        QuickLoginUtil mQuickLoginUtil = new QuickLoginUtil(context, TYPE_CERTIFICATION_ONLY, null, null);
        mQuickLoginUtil.setUseRealCertification(useRealCertification);
        if(!useRealCertification){
            mQuickLoginUtil.setTypeNid(typeNid);
        }
        mQuickLoginUtil.setCertificationCallback(certificationCallback);

        return mQuickLoginUtil;
    }

    /**
     * View mode: the given name and ID number are shown read-only, and apply returns them in a new
     * DataBean without any request.
     */
    public static QuickLoginUtil createViewCertificationDialog(Context context, String certificationName, String certificationIdCard, CertificationCallback certificationCallback) {
        QuickLoginUtil mQuickLoginUtil = new QuickLoginUtil(context, TYPE_VIEW_CERTIFICATION, certificationName, certificationIdCard);

        mQuickLoginUtil.setCertificationCallback(certificationCallback);

        return mQuickLoginUtil;
    }

    /**
     * Combined mode: login page first; after login, page 1 is shown if getRealStatus reports no
     * certification, otherwise certificationCallback gets null and the dialog closes.
     */
    public static QuickLoginUtil createLoginAndCertificationDialog(Context context,boolean useRealCertification,String typeNid, LoginCallback loginCallback, CertificationCallback certificationCallback) {
        QuickLoginUtil mQuickLoginUtil = new QuickLoginUtil(context, TYPE_LOGIN_AND_CERTIFICATION, null, null);
        mQuickLoginUtil.setUseRealCertification(useRealCertification);
        if(!useRealCertification) {
            mQuickLoginUtil.setTypeNid(typeNid);
        }

        mQuickLoginUtil.setLoginCallback(loginCallback);
        mQuickLoginUtil.setCertificationCallback(certificationCallback);

        return mQuickLoginUtil;
    }

    //实名认证申请来源标识
    private String typeString = null;

    /**
     * Source tag for the fake certification request; toFakeCertificateInfo replaces any value
     * other than "oneloan" or "creditcard" with null before sending, while real certification
     * never reads it.
     */
    public void setTypeString(String s) {
        typeString = s;
    }

    /**
     * The view values must be stored before initDialog, because getCertificationView reads them to
     * prefill its fields, and the timer must exist before any code button click can start it.
     */
    private QuickLoginUtil(Context context, String dialogType, String certificationName, String certificationIdCard) {
        this.context = context;
        this.dialogType = dialogType;
        this.viewCertificationName = certificationName;
        this.viewCertificationIdCard = certificationIdCard;

        mInflater = LayoutInflater.from(context);

        // 60 s countdown ticking every second; for example, 42,300 ms left shows "42s", because
        // integer division drops the fraction. The button stays disabled from the click until
        // onFinish enables it again.
        countDownTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // codeBtn exists here because the timer is only started from the code response
                // handler on the login page.
                codeBtn.setText((millisUntilFinished / 1000) + "s");
            }

            @Override
            public void onFinish() {
                // Restores the label and re-enables the button once the minute has passed.
                changeCodeBtnStatus(true);
            }
        };

        initDialog();
    }

    public void setUseRealCertification(boolean useRealCertification) {
        this.useRealCertification = useRealCertification;
    }

    private void setTypeNid(String typeNid) {
        this.typeNid = typeNid;
    }

    /**
     * true 恢复验证码按钮
     * false 取消验证码按钮
     *
     * @param b
     */
    private void changeCodeBtnStatus(boolean b) {
        // false only disables the button and keeps its text, which onTick replaces after a
        // successful request; true is used both at the end of the countdown and after a failed
        // request.
        if (b) {
            codeBtn.setText("获取验证码");
            codeBtn.setEnabled(true);
        } else {
            codeBtn.setEnabled(false);
        }
    }

    //初始化弹框
    private void initDialog() {
        dialog = new Dialog(context, R.style.LoginDialogTheme);

        // Inflated with no parent; the layout params are supplied later, in setContentView.
        View rootView = mInflater.inflate(R.layout.view_container_quick_login, null);

        tvTitle = (TextView) rootView.findViewById(R.id.tv_title_quick_login);
        tvTitleDes = (TextView) rootView.findViewById(R.id.tv_des_quick_login);
        View ibClose = rootView.findViewById(R.id.btn_close_quick_login);

        loginViewPager = (QuickLoginViewPager) rootView.findViewById(R.id.vp_container_quick_login);

        //关闭弹框，点击事件
        ibClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the keyboard using the close button's window token before the dialog goes
                // away.
                hideSoftInput(v);

                // Teardown only runs while the dialog is showing, so a click during dismissal does
                // not release twice.
                if (null != dialog && dialog.isShowing()) {
                    destoryDialogAndRealease();
                }
            }
        });

        // Each case sets the title, shows or hides the subtitle and gives the pager its pages,
        // registering each page view with its index; an unknown type leaves the pager without an
        // adapter.
        switch (dialogType) {
            case TYPE_LOGIN_ONLY:
                tvTitle.setText(R.string.quick_dialog_title1);
                tvTitleDes.setVisibility(View.GONE);
                View loginView = getLogView();
                loginViewPager.setAdapter(new MAdapter(loginView));
                loginViewPager.setObjectForPosition(loginView, 0);
                break;
            case TYPE_CERTIFICATION_ONLY:
                tvTitle.setText(R.string.quick_dialog_title2);
                tvTitleDes.setText(R.string.quick_dialog_des1);
                tvTitleDes.setVisibility(View.VISIBLE);

                View view = getCertificationView(false);
                loginViewPager.setAdapter(new MAdapter(view));
                loginViewPager.setObjectForPosition(view, 0);
                break;
            case TYPE_LOGIN_AND_CERTIFICATION:
                tvTitle.setText(R.string.quick_dialog_title1);
                tvTitleDes.setVisibility(View.GONE);

                View loginView2 = getLogView();
                // Built editable; building both pages here assigns the phone, code and
                // certification fields once each, since the pages share these class fields.
                View certificationView = getCertificationView(false);
                loginViewPager.setAdapter(new MAdapter(loginView2, certificationView));

                loginViewPager.setObjectForPosition(loginView2, 0);
                loginViewPager.setObjectForPosition(certificationView, 1);
                break;
            case TYPE_VIEW_CERTIFICATION:
                tvTitle.setText(R.string.quick_dialog_title2);
                tvTitleDes.setText(R.string.quick_dialog_des2);
                tvTitleDes.setVisibility(View.VISIBLE);

                View certificationView2 = getCertificationView(true);
                loginViewPager.setAdapter(new MAdapter(certificationView2));
                loginViewPager.setObjectForPosition(certificationView2, 0);
                break;
            default:
                break;
        }
        // Sizes the pager for the first page, which every mode starts on.
        loginViewPager.resetHeight(0);

        dialog.setContentView(rootView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Neither back nor outside touches cancel the dialog, so it is dismissed only through
        // destoryDialogAndRealease: from the close button, a success path, or a caller.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
    }

    //隐藏软键盘
    private void hideSoftInput(View windowToken) {
        // Keyboard failures are only printed, so closing continues.
        try {
            InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (null != inputMethodManager) {
                inputMethodManager.hideSoftInputFromWindow(windowToken.getWindowToken(), 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //登录界面
    private View getLogView() {
        // Login page: wires the clear button, the agreement link, the code request and the login
        // on completion of the code input.
        View logView = mInflater.inflate(R.layout.view_login_quick_login, null);

        etPhone = (EditText) logView.findViewById(R.id.et_phone_quick_login);
        codeInput = (VerificationCodeInput) logView.findViewById(R.id.vci_quick_login);
        View clearIv = logView.findViewById(R.id.clear_phone_quick_login);
        //协议
        TextView tvProtocol = (TextView) logView.findViewById(R.id.tv_agreenment_quick_login);
        codeBtn = (TextView) logView.findViewById(R.id.btn_get_code_quick_login);

        // Code entry stays disabled until a code request succeeds and enables it in onResponse.
        codeInput.setEnabled(false);

        //清除手机号码按钮点击
        clearIv.setOnClickListener(new ClearOnClickListener(etPhone));

        //监听输入内容，并隐藏或显示清除按钮
        etPhone.addTextChangedListener(new ControlDeleteViewTextWatcher(clearIv));

        // Agreement label is the app name inside book-title brackets.
        tvProtocol.setText("《" + context.getResources().getString(R.string.app_name) + "服务协议》");
        //服务协议点击事件处理
        tvProtocol.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without network access the click is ignored silently.
                if (ApkUtils.isAccessNetwork(v.getContext())) {
                    Intent intent = new Intent(context, H5AgreementActivity.class);
                    // Agreement page URL is the API host plus a fixed path, with the app name as
                    // the agreement query value.
                    String url = ApiService.getInstance().getHost() + "/view/users/identity/use?agreement=" + context.getResources().getString(R.string.app_name);
                    intent.putExtra("agreenment_url", url);
                    intent.putExtra("agreenment_title", context.getResources().getString(R.string.app_name) + "服务协议");
                    context.startActivity(intent);
                }
            }
        });

        //获取验证码
        codeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phone = etPhone.getText().toString();

                // Only the length is checked here; a phone of 11 or more characters of any kind
                // passes, and isMobileNum is not used.
                if (phone.length() < 11) {
                    showShortToast("手机号不能少于11位");
                } else if (!ApkUtils.isAccessNetwork(context)) {
                    showShortToast(context.getResources().getString(R.string.nonetwork_hint));
                } else {
                    // Disabled before sending so repeated taps cannot send more requests; both the
                    // error callback and an error response enable it again.
                    changeCodeBtnStatus(false);//禁用按钮

                    if (netQueueManager == null) {
                        netQueueManager = new NetQueueManager();
                    }

                    // Queued through NetQueueManager so that releaseResource can drop the request
                    // if the dialog closes first.
                    netQueueManager.addToQueue(ApiService.getInstance().getQuickSMSCodeRequest(phone, new MRequestCallback<MSmsCodeEntity>() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            changeCodeBtnStatus(true);
                        }

                        @Override
                        public void onResponse(MSmsCodeEntity response, int id) {
                            // error_code 0 means success; any other value re-enables the button
                            // and shows the server message.
                            if (response.getError_code() == 0) {//请求成功
                                codeSign = response.getData().getSign();

                                // Countdown starts only after the server accepts, so a failed
                                // request never locks the button for a minute.
                                countDownTimer.start();
                                codeInput.setEnabled(true);
                                if (codeInput != null) {
                                    codeInput.clearContent();
                                }
                            } else {
                                changeCodeBtnStatus(true);

                                showShortToast(response.getError_message());
                            }
                        }
                    }));
                }
            }
        });

        //验证码，输入完成后，执行登录请求
        codeInput.setOnCompleteListener(new VerificationCodeInput.Listener() {
            @Override
            public void onComplete(String content) {
                // Phone is read again at completion, so an edit after the code was sent is what
                // gets sent.
                final String phone = etPhone.getText().toString();

                if (phone.length() < 11) {
                    showShortToast("手机号不能少于11位");
                } else if (TextUtils.isEmpty(codeSign)) {
                    showShortToast("请点击发送验证码");
                } else {
                    if (netQueueManager == null) {
                        netQueueManager = new NetQueueManager();
                    }

                    // Login sends the phone, the stored sign and the entered code.
                    netQueueManager.addToQueue(ApiService.getInstance().popLoginRequest(phone, codeSign, content, new MRequestCallback<PopLoginRequestEntity>() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            // On a network failure the entered code is cleared so it can be typed
                            // again.
                            showShortToast("验证失败，请稍后重试！");

                            if (codeInput != null) {
                                codeInput.clearContent();
                            }
                        }

                        @Override
                        public void onResponse(final PopLoginRequestEntity response, int id) {
                            if (response.getError_code() == 0) {//登录成功
                                //保存个人数据
                                saveLoginData(response);
                                //发送登录成功广播
                                Constans.IS_SHOW_LOGIN = true;

                                // Profile data has already been saved by saveLoginData when this
                                // broadcast goes out.
                                ParameterReceiver.sendLoginBroadcast(context);

                                if (loginCallback != null) {
                                    // Passes the current phone field text, not the mobile number
                                    // from the response.
                                    String ph = etPhone.getText().toString();
                                    loginCallback.success(ph);
                                }

                                // Certification status is read after the login callback, so the
                                // callback runs whether or not the certification page follows.
                                boolean havestatus = getRealStatus(response);

                                //检测实名状态
                                if (dialogType.equals(TYPE_LOGIN_AND_CERTIFICATION) && !havestatus) {
                                    //增加实名认证
                                    tvTitle.setText(R.string.quick_dialog_title2);
                                    tvTitleDes.setText(R.string.quick_dialog_des1);
                                    tvTitleDes.setVisibility(View.VISIBLE);

                                    // Slides to the certification page and resizes the pager for
                                    // index 1; the dialog stays open.
                                    loginViewPager.setCurrentItem(1, true);
                                    loginViewPager.resetHeight(1);
                                } else {
                                    // null tells the caller that no new certification data was
                                    // entered, either because the user already counts as certified
                                    // or because this is not the combined mode.
                                    if (certificationCallback != null) {
                                        certificationCallback.onApply(null);
                                    }
                                    destoryDialogAndRealease();
                                }
                            } else {
                                // Server rejection: shows its message and clears the code for a
                                // retry.
                                showShortToast(response.getError_message());

                                if (codeInput != null) {
                                    codeInput.clearContent();
                                }
                            }
                        }
                    }));
                }
            }
        });

        return logView;
    }

    //读取实名状态失败时按已认证处理
    private boolean getRealStatus(PopLoginRequestEntity response) {
        // Defaults to true, so if reading the data throws, the user counts as certified and the
        // dialog closes instead of showing the certification page. Example: is_realname 0 and fake
        // flag 1 gives true in fake mode but false in real mode.
        boolean state = true;
        try {
            int is_realname = response.getData().getIs_realname();

            if(useRealCertification){
                state = is_realname==1;
            }else{
                int is_fake_realname = response.getData().getIs_user_fake_realname();
                state = (is_realname==1 || is_fake_realname==1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return state;
    }

    //实名认证界面
    //isShowOnly=true，仅显示内容，内容均不可编辑；否则为进行认证
    private View getCertificationView(boolean isShowOnly) {
        // Certification page; isShowOnly true gives read-only fields with hidden clear buttons.
        View certificationView = mInflater.inflate(R.layout.view_certification_quick_login, null);
        etCertificationName = (EditText) certificationView.findViewById(R.id.et_name_certification_quick_login);
        //输入真实姓名

        etCertificationIdCard = (EditText) certificationView.findViewById(R.id.et_idcard_certification_quick_login);
        //输入真实身份证号

        View clearNamebtn = certificationView.findViewById(R.id.btn_clear_name_quick_login);
        //清除姓名输入框内容按钮

        View clearIdCardbtn = certificationView.findViewById(R.id.btn_clear_idcard_quick_login);
        //清除身份证输入内容按钮

        View applybtn = certificationView.findViewById(R.id.btn_apply_quick_login);
        //申请按钮

        clearNamebtn.setOnClickListener(new ClearOnClickListener(etCertificationName));
        clearIdCardbtn.setOnClickListener(new ClearOnClickListener(etCertificationIdCard));

        etCertificationName.addTextChangedListener(new ControlDeleteViewTextWatcher(clearNamebtn));
        etCertificationIdCard.addTextChangedListener(new ControlDeleteViewTextWatcher(clearIdCardbtn));

        applybtn.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                // View mode returns the shown values without a request.
                if (dialogType.equals(TYPE_VIEW_CERTIFICATION)) {
                    if (certificationCallback != null) {
                        certificationCallback.onApply(new UserCertificaInfo.DataBean(viewCertificationName, viewCertificationIdCard));
                    }

                    destoryDialogAndRealease();

                } else {
                    String name = etCertificationName.getText().toString();
                    String idCard = etCertificationIdCard.getText().toString();

                    // Checks in order: name not empty, ID not empty, ID valid by IdcardUtils; the
                    // first failure shows its message and nothing is sent.
                    if (TextUtils.isEmpty(name)) {
                        showShortToast("请输入真实姓名~");
                    } else if (TextUtils.isEmpty(idCard)) {
                        showShortToast("身份证号码不能为空");
                    } else if (!IdcardUtils.validateCard(idCard)) {
                        showShortToast("请输入真实身份证号~");
                    } else {
                        // Real or fake request, as chosen by the factory method.
                        if(useRealCertification){
                            toRealCertificateInfo(name, idCard);
                        }else{
                            toFakeCertificateInfo(name,idCard,typeNid);
                        }
                    }
                }
            }
        });

        // Read-only in view mode: neither editable nor focusable.
        etCertificationName.setEnabled(!isShowOnly);
        etCertificationName.setFocusable(!isShowOnly);

        etCertificationIdCard.setEnabled(!isShowOnly);
        etCertificationIdCard.setFocusable(!isShowOnly);

        // Non-null only when created by createViewCertificationDialog; other modes pass null.
        if (viewCertificationName != null) {
            etCertificationName.setText(viewCertificationName);
        }

        if (viewCertificationIdCard != null) {
            etCertificationIdCard.setText(viewCertificationIdCard);
        }

        // Must come after the setText calls above, because the watchers added earlier make the
        // clear buttons visible as soon as text is set.
        if (isShowOnly) {
            clearNamebtn.setVisibility(View.GONE);
            clearIdCardbtn.setVisibility(View.GONE);
        }

        return certificationView;
    }

    //发起用户认证请求
    private void toRealCertificateInfo(String name, String idCard) {
        if (netQueueManager == null) {
            netQueueManager = new NetQueueManager();
        }

        // Callback first, then name and ID number; on success the data is handed to
        // certificationCallback and the dialog closes, while a failure keeps it open.
        netQueueManager.addToQueue(ApiService.getInstance().toRealCertificaUserIdentity(new MRequestCallback<UserCertificaInfo>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                showShortToast("认证失败，请稍后重试！");
            }

            @Override
            public void onResponse(UserCertificaInfo response, int id) {
                if (response.getError_code() == 0) {
                    if (certificationCallback != null) {
                        certificationCallback.onApply(response.getData());
                    }

                    destoryDialogAndRealease();
                } else {
                    // Falls back to a fixed mismatch message when the server gives no message.
                    if (!TextUtils.isEmpty(response.getError_message())) {
                        showShortToast(response.getError_message());
                    } else {
                        showShortToast("姓名、身份证号与手机号不匹配~");
                    }
                }
            }
        }, name, idCard));
    }

    //发起虚拟认证请求
    private void toFakeCertificateInfo(String name, String idCard, String typeNid) {
        // Only the tags "oneloan" and "creditcard" are sent; any other value is cleared here and
        // stays cleared for later calls.
        if(typeString!=null && !typeString.equals("oneloan") && !typeString.equals("creditcard")){
            typeString = null;
        }

        if (netQueueManager == null) {
            netQueueManager = new NetQueueManager();
        }

        // Same handling as the real request, with typeNid and the filtered tag also sent.
        netQueueManager.addToQueue(ApiService.getInstance().toFakeCertificaUserIdentity(new MRequestCallback<UserCertificaInfo>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                showShortToast("认证失败，请稍后重试！");
            }

            @Override
            public void onResponse(UserCertificaInfo response, int id) {
                if (response.getError_code() == 0) {
                    if (certificationCallback != null) {
                        certificationCallback.onApply(response.getData());
                    }

                    destoryDialogAndRealease();
                } else {
                    if (!TextUtils.isEmpty(response.getError_message())) {
                        showShortToast(response.getError_message());
                    } else {
                        showShortToast("姓名、身份证号与手机号不匹配~");
                    }
                }
            }
        }, name, idCard, typeNid, typeString));
    }

    //保存用户数据
    private void saveLoginData(PopLoginRequestEntity response) {
        // Stores mobile, token, login flag, user id, user name and first-login method from the
        // response data, in that order.
        ConfigUtils.savePhone(context, response.getData().getMobile());// 保存用户手机
        ConfigUtils.savaUserToken(context, response.getData().getAccessToken());// 保存用户token
        ConfigUtils.putLogin(context, true);// 保存用户登录状态
        ConfigUtils.saveUserId(context, response.getData().getSd_user_id() + "");// 保存用户sd_user_id
        ConfigUtils.saveUserName(context, response.getData().getUser_name());// 保存用户名称
        ConfigUtils.saveIndentLogin(context, response.getData().getIndent() + "");//保存用户首次登陆方式
        // "男" is stored as "1"; any other sex value is stored as "2".
        if (response.getData().getSex().equals("男")) {
            ConfigUtils.saveSex(context, "1");//男
        } else {
            ConfigUtils.saveSex(context, "2");//女
        }
        ConfigUtils.saveHas(context, true);// 保存是否完善
    }

    //销毁弹框
    public void destoryDialogAndRealease() {
        // Inputs are disabled first, then the timer and queued requests are dropped, and only then
        // is the dialog dismissed; the dialog object itself is kept.
        if (codeInput != null) {
            codeInput.setEnabled(false);
        }
        if (etPhone != null) {
            etPhone.setEnabled(false);
        }
        releaseResource();//释放内部资源

        if (dialog != null) {
            dialog.dismiss();
        }
    }

    //显示弹框
    public void showDialog() {
        // Errors from show are only printed; the call never throws.
        try {
            if (dialog != null) {
                dialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * View-mode values set by the constructor; null in the other modes.
     */
    private String viewCertificationName;
    private String viewCertificationIdCard;

    /**
     * Final and created in the constructor, so it is never null after construction.
     */
    private final CountDownTimer countDownTimer;

    //释放内部资源
    public void releaseResource() {
        // Cancels the countdown and drops all queued requests; the queue is then set to null so
        // the next request starts a new one.
        try {
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }

            if (netQueueManager != null) {
                netQueueManager.removeAll();
            }
            netQueueManager = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //检测弹框的状态
    public boolean checkDialogStatue() {
        // True only when the dialog is showing, code entry is enabled (after a successful code
        // request) and the phone fits the mobile pattern; any exception, such as from null login
        // fields in certification modes, gives false.
        boolean isCanClick = false;
        try {
            if (dialog.isShowing() && codeInput.isEnabled() && isMobileNum(etPhone.getText().toString())) {
                isCanClick = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isCanClick;
    }

    //检测手机号码
    private boolean isMobileNum(String phoneNum) {
        boolean isMobileNum = false;
        if (!TextUtils.isEmpty(phoneNum)) {
            try {
                // matches() needs the whole string to fit one branch: "13" plus nine digits, or
                // one of the listed three-character prefixes plus eight digits. For example,
                // "15012345678" fits through the 15[0-35-9] prefix.
                String str = "^13[0-9]{9}|(15[0-35-9]|18[0123456789]|14[57]|17[0-9])[0-9]{8}$";
                isMobileNum = Pattern.compile(str).matcher(phoneNum).matches();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return isMobileNum;
    }

    //设置识别码
    public void setYZMCode(String code) {
        // Fills the code input from outside; ignored in modes without a login page.
        if (dialogType.equals(TYPE_VIEW_CERTIFICATION) || dialogType.equals(TYPE_CERTIFICATION_ONLY)) {
            return;
        }

        if (dialogType.equals(TYPE_LOGIN_AND_CERTIFICATION)) {//仅登录界面，有验证码输入框
            // In combined mode it is ignored once the pager has moved past the login page.
            if (loginViewPager.getCurrentItem() != 0) {
                return;
            }
        }

        if (codeInput != null) {
            // Cleared first, so the new code replaces any partial entry.
            codeInput.clearContent();
            codeInput.setIndentifyCode(code);
        }
    }

    public void showShortToast(final String message) {
        // BaseAlertToast instance is fetched once and reused for every message.
        if (alertToast == null) {
            alertToast = BaseAlertToast.getInstance();
        }

        alertToast.show(context, message);
    }

    //登录回调
    public interface LoginCallback {
        /**
         * Called once per successful login with the phone field text.
         */
        void success(String phone);
    }

    //实名信息录入完成回调
    public interface CertificationCallback {
        /**
         * null after a login that needs no certification step; the server's data after a real or
         * fake certification; in view mode, the shown values.
         */
        void onApply(UserCertificaInfo.DataBean mData);
    }

    //清除输入框内容
    private class ClearOnClickListener implements View.OnClickListener {
        /**
         * Field to empty when clicked; the watcher on that field then hides the clear button.
         */
        EditText etInput;

        ClearOnClickListener(EditText etInput) {
            this.etInput = etInput;
        }

        @Override
        public void onClick(View v) {
            if (etInput != null) {
                etInput.setText("");
            }
        }
    }

    //控制清除按钮的显示与隐藏状态
    private class ControlDeleteViewTextWatcher implements TextWatcher {
        View textClearView;

        ControlDeleteViewTextWatcher(View textClearView) {
            this.textClearView = textClearView;
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Clear button is shown only while the field has text; clearing to length 0 sets it to
            // GONE.
            if (textClearView != null) {
                textClearView.setVisibility(editable.length() > 0 ? View.VISIBLE : View.GONE);
            }
        }
    }

    //ViewPager适配器
    private class MAdapter extends PagerAdapter {
        /**
         * Pages are created once in initDialog and kept here for the adapter's lifetime.
         */
        List<View> views = null;

        /**
         * Takes the pages in index order; a null array leaves an empty list and a count of 0.
         */
        MAdapter(View... views) {
            if (this.views == null) {
                this.views = new ArrayList<>();
            }

            this.views.clear();

            if (null != views) {
                this.views.addAll(Arrays.asList(views));
            }
        }

        @Override
        public int getCount() {
            return views.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            // Pages are identified by identity, since instantiateItem returns the view itself as
            // the key.
            return view == o;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the stored view for that position from the pager.
            container.removeView(views.get(position));
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Adds the same stored view instance each time, so a page keeps its entered text
            // across being removed and added again.
            container.addView(views.get(position));
            return views.get(position);
        }
    }
}
