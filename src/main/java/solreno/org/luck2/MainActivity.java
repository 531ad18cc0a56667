/*
 * Turns a birth date, a name or any text into a single-digit number and reveals it through chained
 * view animations. Each of the three buttons is also a two-state toggle. While a result is shown
 * its label reads CLEAR, and the next press resets the inputs instead of computing. Date digits,
 * name letters and mixed text are each summed, with letters valued through the alpha table that
 * putAlpha fills in onCreate, and then digit-summed again and again until the value is at most 9.
 * Results sit in activity fields so animation callbacks that fire later can read them, and parse
 * or lookup failures are caught and flashed as short messages.
 */
package solreno.org.luck2;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import java.util.HashMap;
import java.util.Locale;

public class MainActivity extends AppCompatActivity {

    /**
     * Latest result of each check. These are fields, not locals, because animation listeners read
     * them after onClick has returned, and anonymous classes cannot reassign captured locals.
     */
    int LuckyNumber,NameNum,OtherNum;
    /**
     * Texts for the lucky-day panel. Each date check sets the headings, and the switch on
     * LuckyNumber fills the day lists, which stay empty when the number is 0.
     */
    String DW,DWhead,DMhead,DM;
    Button btnCheckLuck,btnCheckName,btnCheckOther;
    TextView textViewLuckyNum,tvDWhead,tvDW,tvDMhead,tvDM,tvNameNum,tvOther;
    /**
     * Maps lowercase a to z to digit values and holds no other keys, so looking up any other
     * letter returns null.
     */
    public HashMap<String,Integer> alpha = new HashMap<>();
    EditText editTextYear,editTextMonth,editTextDay,editTextName,editTextOther;
    private AdView mAdView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // The letter table is filled before any listener can run, since the name and text checks
        // both read it.
        putAlpha();
        btnCheckLuck = findViewById(R.id.button);
        btnCheckName = findViewById(R.id.btnCheckName);
        btnCheckOther = findViewById(R.id.btnCheckOther);
        textViewLuckyNum = findViewById(R.id.textViewLuckyNum);
        tvDWhead = findViewById(R.id.tvDWhead);
        tvDW = findViewById(R.id.tvDW);
        tvDMhead = findViewById(R.id.tvDMhead);
        tvDM = findViewById(R.id.tvDM);
        tvNameNum =findViewById(R.id.tvNameNum);
        tvOther =findViewById(R.id.tvOther);
        editTextYear = findViewById(R.id.yearText);
        editTextMonth = findViewById(R.id.monthText);
        editTextDay = findViewById(R.id.dayText);
        editTextName = findViewById(R.id.editTextName);
        editTextOther = findViewById(R.id.editTextOther);
        // Each press first blanks every result view. It then either flags empty fields, resets
        // when the label reads CLEAR, or computes and reveals the lucky number with its lucky
        // days.
        btnCheckLuck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reset before summing, because the field still holds the previous click's total.
                LuckyNumber=0;
                DWhead = "LUCKY DAYS OF THE WEEK";
                DW = "";
                DMhead = "LUCKY DAYS OF THE MONTH";
                DM = "";
                textViewLuckyNum.setText("");
                // Text size 0 hides the view's text until a result sets a readable size again.
                textViewLuckyNum.setTextSize(0);
                tvDWhead.setText("");
                tvDWhead.setTextSize(0);
                tvDW.setText("");
                tvDW.setTextSize(0);
                tvDMhead.setText("");
                tvDMhead.setTextSize(0);
                tvDM.setText("");
                tvDM.setTextSize(0);
                try
                {
                    String t1 = editTextYear.getText().toString();
                    String t2 = editTextMonth.getText().toString();
                    String t3 = editTextDay.getText().toString();
                    // All three fields must be non-empty. This check runs before the CLEAR toggle,
                    // so a press with an empty field shows the warning and leaves the label
                    // unchanged, even when it reads CLEAR.
                    if(t1.equals("") || t2.equals("") || t3.equals(""))
                    {
                        Animation animation =
                                AnimationUtils.loadAnimation(getApplicationContext(), R.anim.blink2);
                        textViewLuckyNum.setText("EMPTY VALUES");
                        textViewLuckyNum.setTextSize(20);
                        textViewLuckyNum.setAnimation(animation);
                        // The listener blanks and shrinks the warning again once the blink
                        // animation ends.
                        animation.setAnimationListener(new Animation.AnimationListener() {
                            @Override
                            public void onAnimationStart(Animation animation) {

                            }

                            @Override
                            public void onAnimationEnd(Animation animation) {
                                textViewLuckyNum.setText("");
                                textViewLuckyNum.setTextSize(0);
                            }

                            @Override
                            public void onAnimationRepeat(Animation animation) {

                            }
                        });
                        tvDWhead.setText("");
                        tvDW.setText("");
                        tvDMhead.setText("");
                        tvDM.setText("");
                    }
                    else
                    {
                        // The button label is the only toggle state. When it reads CLEAR, the
                        // results were already blanked above, so this branch just restores the
                        // label and empties the date fields.
                        if(btnCheckLuck.getText().equals("CLEAR"))
                        {
                            btnCheckLuck.setText("CHECK YOUR LUCK");
                            editTextYear.setText("");
                            editTextMonth.setText("");
                            editTextDay.setText("");
                        }
                        else
                        {
                            // The label switches before any parsing, so if a parse fails the label
                            // still reads CLEAR.
                            btnCheckLuck.setText("CLEAR");
                            // Each character of year, month and day is added as one digit. A minus
                            // sign, space or other non-digit makes parseInt throw
                            // NumberFormatException, which the catch below shows. Example: 1990,
                            // 12 and 25 give 19 + 3 + 7 = 29.
                            for (char i : t1.toCharArray()) {
                                LuckyNumber += Integer.parseInt(String.valueOf(i));
                            }
                            for (char i : t2.toCharArray()) {
                                LuckyNumber += Integer.parseInt(String.valueOf(i));
                            }
                            for (char i : t3.toCharArray()) {
                                LuckyNumber += Integer.parseInt(String.valueOf(i));
                            }
                            // reduce the digit sum to a single digit
                            while(LuckyNumber>9)
                            {
                                // Trace: 29 becomes 2 + 9 = 11, then 1 + 1 = 2, where the loop
                                // stops. Input made only of zeros sums to 0, so the loop never
                                // runs.
                                int tempLuck = 0;
                                for (char i : String.valueOf(LuckyNumber).toCharArray()) {
                                    tempLuck += Integer.parseInt(String.valueOf(i));
                                }
                                LuckyNumber = tempLuck;
                            }
                            // A non-zero sum always arrives here as 1 to 9. A zero sum falls to
                            // default, so both day lists display empty.
                            switch (LuckyNumber)
                            {
                                case 1:
                                    DW = "MONDAY,SUNDAY";
                                    DM = "4,13,22,31,1,10";
                                    break;
                                case 2:
                                    DW = "SUNDAY,FRIDAY";
                                    DM = "2,11,20,29";
                                    break;
                                case 3:
                                    DW = "THURSDAY,FRIDAY";
                                    DM = "3,12,21";
                                    break;
                                case 4:
                                    DW = "MONDAY,THURSDAY,SATURDAY";
                                    DM = "4,14,22,31";
                                    break;
                                case 5:
                                    DW = "WEDNESDAY,MONDAY,FRIDAY";
                                    DM = "5,14,23";
                                    break;
                                case 6:
                                    DW = "WEDNESDAY,MONDAY,FRIDAY";
                                    DM = "6,15,24,3,12,21,27,9,30";
                                    break;
                                case 7:
                                    DW = "SUNDAY,MONDAY,WEDNESDAY";
                                    DM = "16,7,25";
                                    break;
                                case 8:
                                    DW = "SATURDAY";
                                    DM = "8,17,26";
                                    break;
                                case 9:
                                    DW = "TUESDAY,FRIDAY";
                                    DM = "9,18,27,6,3,21,15,16";
                                    break;
                                default:
                                    DW = "";
                                    DM = "";
                                    break;
                            }
                            // The reveal runs as a chain of listeners. The heading blinks, then
                            // the number replaces it, then the weekday heading fades in, and when
                            // that ends the weekday list fades in. The month-day heading and list
                            // start from onAnimationStart callbacks, so they appear at nearly the
                            // same moment as the weekday list.
                            Animation animation =
                                    AnimationUtils.loadAnimation(getApplicationContext(), R.anim.blink2);
                            textViewLuckyNum.setText("YOUR LUCKY NUMBER IS");
                            textViewLuckyNum.setTextSize(20);
                            textViewLuckyNum.setAnimation(animation);
                            animation.setAnimationListener(new Animation.AnimationListener() {
                                @Override
                                public void onAnimationStart(Animation animation) {

                                }

                                @Override
                                public void onAnimationEnd(Animation animation) {
                                    // LuckyNumber is read when the callback fires, after the
                                    // switch above has already stored the final digit.
                                    textViewLuckyNum.setText(String.valueOf(LuckyNumber));
                                    textViewLuckyNum.setTextSize(60);
                                    Animation animation1 =
                                            AnimationUtils.loadAnimation(getApplicationContext(), R.anim.blink);
                                    textViewLuckyNum.startAnimation(animation1);
                                    // DWhead and DW were set at the start of this click, so the
                                    // panel shows this click's values.
                                    tvDWhead.setText(DWhead);
                                    tvDWhead.setTextSize(16);
                                    Animation animation2 =
                                            AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fadeinfast);
                                    tvDWhead.startAnimation(animation2);
                                    animation2.setAnimationListener(new Animation.AnimationListener() {
                                        @Override
                                        public void onAnimationStart(Animation arg0) {
                                        }

                                        @Override
                                        public void onAnimationRepeat(Animation arg0) {
                                        }

                                        @Override
                                        public void onAnimationEnd(Animation arg0) {
                                            // Runs only after the weekday heading's fade has
                                            // ended, which staggers the list behind its heading.
                                            tvDW.setText(DW);
                                            tvDW.setTextSize(16);
                                            Animation animation =
                                                    AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fadeinfast);
                                            tvDW.startAnimation(animation);
                                            animation.setAnimationListener(new Animation.AnimationListener() {
                                                @Override
                                                public void onAnimationStart(Animation arg0) {
                                                    // Triggered by the weekday list's start callback
                                                    // rather than its end, so this heading fades in
                                                    // alongside that list.
                                                    tvDMhead.setText(DMhead);
                                                    tvDMhead.setTextSize(16);
                                                    Animation animation =
                                                            AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fadeinfast);
                                                    tvDMhead.startAnimation(animation);
                                                    animation.setAnimationListener(new Animation.AnimationListener() {
                                                        @Override
                                                        public void onAnimationStart(Animation arg0) {
                                                            // Also starts in a start callback, so the month-day
                                                            // list appears together with its heading.
                                                            tvDM.setText(DM);
                                                            tvDM.setTextSize(16);
                                                            Animation animation =
                                                                    AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fadeinfast);
                                                            tvDM.startAnimation(animation);
                                                        }

                                                        @Override
                                                        public void onAnimationRepeat(Animation arg0) {
                                                        }

                                                        @Override
                                                        public void onAnimationEnd(Animation arg0) {
                                                        }
                                                    });
                                                }

                                                @Override
                                                public void onAnimationRepeat(Animation arg0) {
                                                }

                                                @Override
                                                public void onAnimationEnd(Animation arg0) {
                                                }
                                            });


                                        }
                                    });
                                }

                                @Override
                                public void onAnimationRepeat(Animation animation) {

                                }
                            });

                        }
                    }
                }
                catch (Exception x)
                {
                            // Any exception inside the try is shown here, most often a
                            // NumberFormatException from a non-digit, and its message blinks and
                            // then hides.
                            Animation animation =
                                    AnimationUtils.loadAnimation(getApplicationContext(), R.anim.blink2);
                            textViewLuckyNum.setText(x.getMessage());
                            textViewLuckyNum.setTextSize(20);
                            textViewLuckyNum.setAnimation(animation);
                            animation.setAnimationListener(new Animation.AnimationListener() {
                                @Override
                                public void onAnimationStart(Animation animation) {

                                }

                                @Override
                                public void onAnimationEnd(Animation animation) {
                                    textViewLuckyNum.setText("");
                                    textViewLuckyNum.setTextSize(0);
                                }

                                @Override
                                public void onAnimationRepeat(Animation animation) {

                                }
                            });
                    // The result views are emptied so no lucky days from an earlier check remain
                    // beside the error.
                    tvDWhead.setText("");
                    tvDW.setText("");
                    tvDMhead.setText("");
                    tvDM.setText("");
                }
            }
        });

        // Name check. Each letter is valued through alpha, spaces, digits and punctuation are
        // skipped, and the total is reduced to one digit.
        btnCheckName.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Same label toggle as the date button. Resetting also restores the hint text at a
                // small size.
                if(btnCheckName.getText().equals("CLEAR"))
                {
                    btnCheckName.setText("CHECK THE NUMBER OF YOUR NAME");
                    editTextName.setText("");
                    tvNameNum.setText("IF THIS NUMBER EQUALS TO YOUR LUCKY NUMBER, YOU ARE VERY LUCKY");
                    tvNameNum.setTextSize(12);
                }
                else
                {
                    // The label flips before any work. An empty name or a failure therefore still
                    // leaves CLEAR, and an empty name changes nothing else on screen.
                    btnCheckName.setText("CLEAR");
                    try {
                        String t1 = String.valueOf(editTextName.getText());
                        NameNum = 0;
                        if(!t1.equals("")) {
                            for (char i : t1.toCharArray()) {
                                if (Character.isLetter(i)) {
                                    // Character.isLetter also accepts letters outside a to z, such
                                    // as accented ones. Their lookup returns null, unboxing it
                                    // throws NullPointerException, and the catch reports INVALID
                                    // INPUT. Example: Ann gives 1 + 5 + 5 = 11, which reduces to
                                    // 2.
                                    NameNum += alpha.get(String.valueOf(i).toLowerCase(Locale.ROOT));
                                }
                            }
                            while (NameNum > 9) {
                                int temp = 0;
                                for (char i : String.valueOf(NameNum).toCharArray()) {
                                    temp += Integer.parseInt(String.valueOf(i));
                                }
                                NameNum = temp;
                            }
                            // The old text fades out first. Only when that fade ends does the new
                            // number appear at large size and blink.
                            Animation animation =
                                    AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fadeout);
                            tvNameNum.startAnimation(animation);

                            animation.setAnimationListener(new Animation.AnimationListener() {
                                @Override
                                public void onAnimationStart(Animation animation) {

                                }

                                @Override
                                public void onAnimationEnd(Animation animation) {
                                    // NameNum is read when the fade ends. It holds this click's
                                    // value unless another press has recomputed it before then.
                                    tvNameNum.setText(String.valueOf(NameNum));
                                    tvNameNum.setTextSize(60);
                                    Animation animation1 =
                                            AnimationUtils.loadAnimation(getApplicationContext(), R.anim.blink);
                                    tvNameNum.startAnimation(animation1);
                                }

                                @Override
                                public void onAnimationRepeat(Animation animation) {

                                }
                            });
                        }
                    } catch (Exception x) {
                        // Covers the failed letter lookup. The message blinks and then hides,
                        // while the label keeps reading CLEAR.
                        Animation animation =
                                AnimationUtils.loadAnimation(getApplicationContext(), R.anim.blink2);
                        tvNameNum.setText("INVALID INPUT");
                        tvNameNum.setTextSize(20);
                        tvNameNum.setAnimation(animation);
                        animation.setAnimationListener(new Animation.AnimationListener() {
                            @Override
                            public void onAnimationStart(Animation animation) {

                            }

                            @Override
                            public void onAnimationEnd(Animation animation) {
                                tvNameNum.setText("");
                                tvNameNum.setTextSize(0);
                            }

                            @Override
                            public void onAnimationRepeat(Animation animation) {

                            }
                        });
                    }

                }
            }

        });


        // Same flow as the name check, except that digits also count at face value. Example: R2
        // gives 9 + 2 = 11, which reduces to 2.
        btnCheckOther.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if(btnCheckOther.getText().equals("CLEAR"))
                {
                    btnCheckOther.setText("CHECK THE NUMBER");
                    editTextOther.setText("");
                    tvOther.setText("CHECK WHETHER THIS NUMBER IS SIMILLAR TO YOUR LUCKY NUMBER");
                    tvOther.setTextSize(12);
                }
                else {
                    btnCheckOther.setText("CLEAR");
                    try {
                        String t1 = String.valueOf(editTextOther.getText());
                        // Reset before summing, because the field keeps the previous result.
                        OtherNum = 0;
                        if (!t1.equals("")) {
                            for (char i : t1.toCharArray()) {
                                if (Character.isLetter(i)) {
                                    OtherNum += alpha.get(String.valueOf(i).toLowerCase(Locale.ROOT));
                                }
                                // Both tests run for each character, but no character is both a
                                // letter and a digit, so each adds at most once. Any other symbol
                                // adds nothing.
                                if (Character.isDigit(i)) {
                                    OtherNum += Integer.parseInt(String.valueOf(i));
                                }
                            }
                            // Same repeated digit sum as the other checks. It stops at the first
                            // value of 9 or less, and input with nothing counted stays at 0.
                            while (OtherNum > 9) {
                                int temp = 0;
                                for (char i : String.valueOf(OtherNum).toCharArray()) {
                                    temp += Integer.parseInt(String.valueOf(i));
                                }
                                OtherNum = temp;
                            }
                            Animation animation =
                                    AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fadeout);
                            tvOther.startAnimation(animation);

                            animation.setAnimationListener(new Animation.AnimationListener() {
                                @Override
                                public void onAnimationStart(Animation animation) {

                                }

                                @Override
                                public void onAnimationEnd(Animation animation) {
                                    // Shown only after the fade-out ends, at size 60, followed by
                                    // a blink.
                                    tvOther.setText(String.valueOf(OtherNum));
                                    tvOther.setTextSize(60);
                                    Animation animation1 =
                                            AnimationUtils.loadAnimation(getApplicationContext(), R.anim.blink);
                                    tvOther.startAnimation(animation1);
                                }

                                @Override
                                public void onAnimationRepeat(Animation animation) {

                                }
                            });
                        }
                    } catch (Exception x) {
                        // Catches a null lookup for a letter outside a to z. INVALID INPUT blinks
                        // and then hides.
                        Animation animation =
                                AnimationUtils.loadAnimation(getApplicationContext(), R.anim.blink2);
                        tvOther.setText("INVALID INPUT");
                        tvOther.setTextSize(20);
                        tvOther.setAnimation(animation);
                        animation.setAnimationListener(new Animation.AnimationListener() {
                            @Override
                            public void onAnimationStart(Animation animation) {

                            }

                            @Override
                            public void onAnimationEnd(Animation animation) {
                                tvOther.setText("");
                                tvOther.setTextSize(0);
                            }

                            @Override
                            public void onAnimationRepeat(Animation animation) {

                            }
                        });
                    }

                }
            }
        });

    }


    // letter values cycle through 1-9 along the alphabet
    public void putAlpha()
    {
        // Values run 1 to 9 from a, restart at j and at s, and end with z at 8. Every letter
        // counts at least 1, so a name containing a to z letters never sums to 0.
        alpha.put("a",1);
        alpha.put("b",2);
        alpha.put("c",3);
        alpha.put("d",4);
        alpha.put("e",5);
        alpha.put("f",6);
        alpha.put("g",7);
        alpha.put("h",8);
        alpha.put("i",9);
        alpha.put("j",1);
        alpha.put("k",2);
        alpha.put("l",3);
        alpha.put("m",4);
        alpha.put("n",5);
        alpha.put("o",6);
        alpha.put("p",7);
        alpha.put("q",8);
        alpha.put("r",9);
        alpha.put("s",1);
        alpha.put("t",2);
        alpha.put("u",3);
        alpha.put("v",4);
        alpha.put("w",5);
        alpha.put("x",6);
        alpha.put("y",7);
        alpha.put("z",8);
    }
    /**
     * Takes a View so it can act as a click handler, and opens a fixed store page through goToUrl.
     */
    public void goToSu(View view){
        goToUrl ( "https://play.google.com/store/apps/details?id=com.example.quickapp");
    }

    /**
     * Hands the address to whichever app handles ACTION_VIEW. startActivity throws
     * ActivityNotFoundException if no app can handle it.
     */
    private void goToUrl (String url) {
        Uri uriUrl = Uri.parse(url);
        Intent launchBrowser = new Intent(Intent.ACTION_VIEW, uriUrl);
        startActivity(launchBrowser);
    }
}
