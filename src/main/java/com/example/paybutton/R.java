package com.example.paybutton;

public final class R {
  private R() {
  }

  public static final class color {
    public static final int accentColor = 2131099673;

    public static final int backgroundColorDark = 2131099679;

    public static final int colorPrimaryDark = 2131099704;

    public static final int font_gray_color2 = 2131099776;

    public static final int font_gray_color3 = 2131099777;

    public static final int paybutton_app_background = 2131100274;

    private color() {
    }
  }

  public static final class drawable {
    public static final int am = 2131230900;

    public static final int baybutton_proceed_border_button = 2131230936;

    public static final int baybutton_proceed_button = 2131230937;

    public static final int bg_rect_green = 2131230946;

    public static final int button_blue_selector = 2131230965;

    public static final int card_icon = 2131230969;

    public static final int cio_card_io_logo = 2131230983;

    public static final int cio_paypal_logo = 2131230990;

    public static final int dc = 2131231039;

    public static final int ds = 2131231059;

    public static final int edittext_drawable = 2131231061;

    public static final int ic_back = 2131231416;

    public static final int ic_card_black = 2131231433;

    public static final int ic_card_colored = 2131231434;

    public static final int ic_card_white = 2131231435;

    public static final int ic_circle_progress = 2131231441;

    public static final int ic_close = 2131231444;

    public static final int ic_expire_date = 2131231471;

    public static final int ic_language = 2131231537;

    public static final int ic_meeza = 2131231555;

    public static final int ic_more = 2131231559;

    public static final int ic_pay_sky_logo2 = 2131231574;

    public static final int ic_payment_approved = 2131231575;

    public static final int ic_scan_camera = 2131231628;

    public static final int ic_transaction_failed = 2131231644;

    public static final int ic_wallet_gray = 2131231653;

    public static final int ic_wallet_white = 2131231654;

    public static final int jcb = 2131231671;

    public static final int mc = 2131231726;

    public static final int pay_sky_header_logo = 2131231777;

    public static final int payment_option_selected = 2131231778;

    public static final int payment_option_unselected = 2131231779;

    public static final int rectengle_drawable = 2131231787;

    public static final int upg_logo = 2131231900;

    public static final int vi = 2131231901;

    private drawable() {
    }
  }

  public static final class id {
    public static final int agree_button = 2131361999;

    public static final int amount_textView = 2131362007;

    public static final int approved_textView = 2131362016;

    public static final int auth_number_textView = 2131362022;

    public static final int cancel_action = 2131362133;

    public static final int card_number_editText = 2131362151;

    public static final int card_owner_name_editText = 2131362152;

    public static final int card_payment_layout = 2131362154;

    public static final int card_payment_textView = 2131362155;

    public static final int card_type_imageView = 2131362161;

    public static final int card_view = 2131362163;

    public static final int ccv_editText = 2131362166;

    public static final int close_button = 2131362220;

    public static final int currency_textView = 2131362293;

    public static final int data_layout = 2131362302;

    public static final int declined_cause_textView = 2131362309;

    public static final int dialog_content_textView = 2131362324;

    public static final int dialog_title_textView = 2131362326;

    public static final int divider1 = 2131362339;

    public static final int email_editText = 2131362392;

    public static final int expire_date_editText = 2131362420;

    public static final int fragment_frame = 2131362461;

    public static final int fragment_frame_layout = 2131362462;

    public static final int header_back_imageView = 2131362528;

    public static final int header_layout = 2131362529;

    public static final int iv_powered_by = 2131362677;

    public static final int language_textView = 2131362728;

    public static final int mail_sent_textView = 2131362826;

    public static final int mobile_number_editText = 2131362867;

    public static final int or_layout = 2131362966;

    public static final int pay_now = 2131362991;

    public static final int payment_info_layout = 2131362994;

    public static final int pb_auth_number = 2131362995;

    public static final int pb_card_holder_name = 2131362996;

    public static final int pb_card_number = 2131362997;

    public static final int pb_card_type = 2131362998;

    public static final int pb_merchant_name_textView = 2131362999;

    public static final int pb_receipt_date = 2131363000;

    public static final int pb_receipt_mid = 2131363001;

    public static final int pb_receipt_number = 2131363002;

    public static final int pb_receipt_print_to = 2131363003;

    public static final int pb_receipt_tid = 2131363004;

    public static final int pb_receipt_time = 2131363005;

    public static final int pb_rrn = 2131363006;

    public static final int pb_sign = 2131363007;

    public static final int pb_sign_layout = 2131363008;

    public static final int pb_stan = 2131363009;

    public static final int pb_total = 2131363010;

    public static final int pb_transaction_pay_type = 2131363011;

    public static final int pb_transaction_sign_type = 2131363012;

    public static final int pb_transaction_type_info = 2131363013;

    public static final int print_receipt_button = 2131363034;

    public static final int proceed_button = 2131363036;

    public static final int qr_imageView = 2131363045;

    public static final int qr_payment_layout = 2131363046;

    public static final int qr_payment_textView = 2131363047;

    public static final int receipt_layout = 2131363060;

    public static final int request_payment = 2131363121;

    public static final int request_payment_layout = 2131363122;

    public static final int request_payment_layout_textView = 2131363123;

    public static final int scan_camera_imageView = 2131363167;

    public static final int send_email_button = 2131363195;

    public static final int send_email_layout = 2131363196;

    public static final int send_email_notification = 2131363197;

    public static final int send_otp_button = 2131363198;

    public static final int sent_email_success_layout = 2131363201;

    public static final int sms_payment_layout = 2131363232;

    public static final int terms_conditions_textView = 2131363327;

    public static final int transaction_declined_textView = 2131363383;

    public static final int trx_id_textView = 2131363393;

    public static final int try_again_button = 2131363394;

    public static final int webView = 2131363709;

    private id() {
    }
  }

  public static final class layout {
    public static final int activity_pay = 2131558441;

    public static final int custom_pay_btn = 2131558478;

    public static final int dialog_info = 2131558499;

    public static final int fragment_card_manual_payment = 2131558523;

    public static final int fragment_payment_approved = 2131558561;

    public static final int fragment_payment_failed = 2131558562;

    public static final int fragment_qr_code_payment = 2131558568;

    public static final int fragment_web_payment = 2131558587;

    public static final int print_receipt_layout = 2131558763;

    private layout() {
    }
  }

  public static final class string {
    public static final int allow_light_scan = 2131951674;

    public static final int amount = 2131951675;

    public static final int app_name = 2131951679;

    public static final int arabic = 2131951684;

    public static final int auth_number = 2131951687;

    public static final int cancel = 2131951710;

    public static final int cannot_send_mail = 2131951711;

    public static final int cant_scan_code = 2131951712;

    public static final int card = 2131951713;

    public static final int card_number = 2131951714;

    public static final int check_internet_connection = 2131951732;

    public static final int close = 2131951741;

    public static final int customer_copy = 2131951816;

    public static final int customer_copy__ = 2131951817;

    public static final int cvc = 2131951818;

    public static final int egp = 2131951850;

    public static final int email_hint = 2131951851;

    public static final int enter_card_data = 2131951855;

    public static final int enter_mobile_number = 2131951857;

    public static final int enter_pin_code = 2131951859;

    public static final int enter_valid_owner = 2131951861;

    public static final int error = 2131951867;

    public static final int error_try_again = 2131951870;

    public static final int expire_date = 2131951873;

    public static final int failed_load_merchant_data = 2131951879;

    public static final int hello_blank_fragment = 2131952034;

    public static final int invalid_card_number_length = 2131952052;

    public static final int invalid_ccv = 2131952053;

    public static final int invalid_ccv_value = 2131952054;

    public static final int invalid_expire_date = 2131952055;

    public static final int invalid_expire_date_date = 2131952056;

    public static final int invalid_mail = 2131952057;

    public static final int invalid_mobile_number = 2131952058;

    public static final int mail_sent_to = 2131952108;

    public static final int merchant = 2131952134;

    public static final int merchant_copy = 2131952135;

    public static final int merchant_copy__ = 2131952136;

    public static final int mobile_number = 2131952146;

    public static final int name_on_card = 2131952200;

    public static final int ok = 2131952215;

    public static final int open_wallet_app = 2131952224;

    public static final int or = 2131952226;

    public static final int pay_now = 2131952242;

    public static final int pin = 2131952248;

    public static final int please_wait = 2131952254;

    public static final int powered_paysky = 2131952257;

    public static final int print = 2131952259;

    public static final int proceed = 2131952263;

    public static final int qr = 2131952265;

    public static final int quick_payment_form = 2131952266;

    public static final int request_payment = 2131952273;

    public static final int seconds = 2131952300;

    public static final int send = 2131952309;

    public static final int send_notification = 2131952314;

    public static final int send_otp = 2131952315;

    public static final int sent_request_success = 2131952317;

    public static final int sms_received_within = 2131952322;

    public static final int terms_conditions = 2131952346;

    public static final int terms_conditions_text = 2131952347;

    public static final int transaction_declined = 2131952353;

    public static final int transaction_success = 2131952354;

    public static final int trx_id = 2131952356;

    public static final int try_again = 2131952357;

    public static final int wallet = 2131952373;

    private string() {
    }
  }

  public static final class style {
    public static final int AppTheme = 2132017160;

    public static final int buttonStyle = 2132018229;

    private style() {
    }
  }
}
