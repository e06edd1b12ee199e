// Stand-in for in.aabhasjindal.otptextview.OTPListener of the OtpTextView library (not served by
// Maven Central): told of each change of an OtpTextView and of a complete code.
package in.aabhasjindal.otptextview;

public interface OTPListener {

    void onInteractionListener();

    void onOTPComplete(String otp);
}
