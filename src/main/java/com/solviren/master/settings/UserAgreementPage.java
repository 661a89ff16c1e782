/*
 * Page that shows the user agreement text bundled as a raw resource. createContentView inflates
 * the layout, reads the whole resource through readStream and sets the result on the TextView. Any
 * failure during that is swallowed, leaving the view as inflated. readStream is static and reads
 * any UTF-8 stream; it returns the text read so far if a read fails partway. The title bar takes
 * its text from the application-wide AppContext.
 */
package com.solviren.master.settings;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.solviren.common.uilib.template.BasePage;
import com.solviren.common.uilib.template.TitleBarConfig;
import com.solviren.common.utils.pm.AppContext;
import com.solviren.kingmaster.baseui.PageTitleBar;
import com.kingstudio.purify.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;

public class UserAgreementPage extends BasePage {
    public UserAgreementPage(Context context) {
        super(context);
    }

    @Override
    protected View createContentView() {
        View view = getInflater().inflate(R.layout.purify_user_agreement, null);
        TextView textView = (TextView) view.findViewById(R.id.user_agreement);
        // The catch also covers a layout without the user_agreement view, since the null TextView
        // then throws here. In that case the page still opens without the text.
        try {
            textView.setText(readStream(getResources().openRawResource(R.raw.purify_user_agreement)));
        } catch (Throwable ignored) {
        }
        return view;
    }

    @Override
    protected void setData(Object data) {
    }

    /**
     * Reads line by line and appends "\n" after each line, so line endings become "\n" and the
     * result always ends with one. For example, "a\r\nb" comes back as "a\nb\n".
     */
    public static String readStream(InputStream inputStream) {
        String text = "";
        try {
            InputStreamReader inputStreamReader = new InputStreamReader(inputStream, "UTF-8");
            BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
            StringBuffer stringBuffer = new StringBuffer(text);
            while (true) {
                try {
                    String readLine = bufferedReader.readLine();
                    if (readLine == null) {
                        break;
                    }
                    stringBuffer.append(readLine).append("\n");
                } catch (IOException readError) {
                    if (inputStreamReader != null) {
                        try {
                            inputStreamReader.close();
                        } catch (IOException ignored) {
                        }
                    }
                    if (bufferedReader != null) {
                        try {
                            bufferedReader.close();
                        } catch (IOException ignored) {
                        }
                    }
                    text = stringBuffer.toString();
                    return text;
                } catch (Throwable th) {
                    if (inputStreamReader != null) {
                        try {
                            inputStreamReader.close();
                        } catch (IOException ignored) {
                        }
                    }
                    if (bufferedReader != null) {
                        try {
                            bufferedReader.close();
                        } catch (IOException ignored) {
                        }
                    }
                    throw th;
                }
            }
            // Closing the InputStreamReader also closes the raw resource stream it wraps.
            if (inputStreamReader != null) {
                try {
                    inputStreamReader.close();
                } catch (IOException ignored) {
                }
            }
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (IOException ignored) {
                }
            }
            text = stringBuffer.toString();
        } catch (UnsupportedEncodingException unsupported) {
        }
        return text;
    }

    @Override
    public TitleBarConfig createTitleBar() {
        // The title string is read through AppContext rather than through this page's own
        // resources.
        return new PageTitleBar(getContext(), AppContext.getInstance().getString(R.string.setting_user_agreement));
    }
}
