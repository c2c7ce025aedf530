/*
 * Binds a keyboard layout from resources to the keyboardView found in a parent view, and turns its
 * key events into edits of a target EditText at the cursor. Key -3 hides the view, the delete
 * codes remove the character before the cursor, -4 passes the whole text to a callback, and other
 * codes are inserted as characters. In number mode, codes of 65 and up are dropped, and a digit
 * that would make a three-character value above 255 is refused. Nothing happens on a key until a
 * target is given through setEditText or showKeyboard.
 */
package com.dormerio.s1000a.widget.keyboard;

import android.app.Activity;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.text.Editable;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import com.dormerio.s1000a.R;

/**
    iot键盘
*/
public class KhKeyboardView
{
    private static final String TAG = "KhKeyboardView" ;
    private EditText mEditText;	//目标输入框
    private Keyboard mKeyboard;		//键盘
    private CustomKeyboardView mKeyboardView;	//键盘
    private Activity mContext;
    public static boolean isUpper;	//是否是大写
    private View parentView;

    /**
     * Chooses between digit-only input with the 0-255 limit and free input, and selects which view
     * key -2 shows; the constructor always overwrites this default.
     */
    private boolean isNumber = true;
    /**
     * Selects which view key 90001 shows.
     */
    private boolean isSymbol = false;

    /**
     * Receives the full text when key -4 is pressed; while null, that key does nothing.
     */
    private OnKeyBoardSelectResultCallable onSelectResultCallable;
    //自定义接口回调
    public interface OnKeyBoardSelectResultCallable{
      void onSelectOk(String result);
    };

    /**
     * parentView must contain a keyboardView, or setKeyboard throws. The listener field is set
     * before this body runs, because field initialisers run first, so it is not null when it is
     * attached.
     */
    public KhKeyboardView( Activity mContext,  View parentView, boolean isNumber) {
        this.mContext = mContext;
        this.parentView = parentView;


        mKeyboard = new Keyboard(this.mContext, R.xml.keyboard_ambient_light_rgb_set);
        mKeyboardView = this.parentView.findViewById(R.id.keyboardView);
        mKeyboardView.setKeyboard(mKeyboard);

        mKeyboardView.setEnabled(true);
        mKeyboardView.setPreviewEnabled(false);  //按下键盘预览


        mKeyboardView.setOnKeyboardActionListener(listener);

        // The view gets the same mode as the isNumber field, which is set just below.
        mKeyboardView.setIsShowNumber(isNumber);



        this.isNumber = isNumber;

    }

    public void setEditText(EditText editText){
        mEditText = editText;
    }

    /**
     * The mode changes only when the view exists, so the field and the view stay the same.
     */
    public void setShowNumber(boolean isNumber){
        if(mKeyboardView != null){
            this.isNumber = isNumber;
            mKeyboardView.setIsShowNumber(isNumber);
        }

    }

    //设置匿名键盘动作监听接口的内部类
    private KeyboardView.OnKeyboardActionListener listener = new KeyboardView.OnKeyboardActionListener() {
        public void swipeUp() {
        }

        public void swipeRight() {
        }

        public void swipeLeft() {
        }

        public void swipeDown() {
        }

        //这里是具体的键监听方法
        public void onRelease(int primaryCode) {
            Log.d("primaryCode", "onRelease--" + primaryCode);
        }

        public void onPress(int primaryCode) {
            Log.d("primaryCode", "onPress--" + primaryCode);
        }

        public void onKey(int primaryCode, int[] keyCodes) {
            Log.d("primaryCode", "onKey--" + primaryCode);

            try {

                // With no target, every key press is ignored.
                if(mEditText == null){
                    return;
                }

                Editable editable = mEditText.getText();/** 该键盘是应用到EditText当中，需要获得EditText里的内容 **/
                // The insert and delete point; if a range is selected, only its start is used and
                // the selection is not replaced.
                int start = mEditText.getSelectionStart();

                // -3 is the value of Keyboard.KEYCODE_CANCEL.
                if (primaryCode == -3) {
                    hideKeyboard();//隐藏键盘
                }
                else if (primaryCode == Keyboard.KEYCODE_DELETE
                        || primaryCode == -35)
                {

                    if(editable != null && editable.length() > 0){
                        // Deletes one character before the cursor; at position 0 nothing is
                        // removed.
                        if(start>0){
                            editable.delete(start - 1, start);
                        }
                    }
                }
                else if (primaryCode == Keyboard.KEYCODE_SHIFT) {/** 大小写切换 **/
                    changeKeyboart();
                    mKeyboardView.setKeyboard(mKeyboard);
                } else if (primaryCode == -2) {

                    // Picks the view from the current mode; isNumber itself is not changed here.
                    if(isNumber){
                        showLetterView();
                        showLetterView2();
                    }
                    else{
                        showNumberView();
                    }

                }
                else if (primaryCode == 90001) {
                    if(isSymbol){
                        showLetterView2();
                    }
                    else{
                        showSymbolView();
                    }

                } else if(primaryCode == -4){
                    // Hands over the whole field text, not just what was typed on this keyboard.
                    if(onSelectResultCallable != null){
                       onSelectResultCallable.onSelectOk(editable.toString());
                    }
                }
                else {
                    // The key code is used as a character, e.g. code 49 becomes "1".
                    String result = Character.toString((char) primaryCode);
                    Log.i(TAG, "onKey isNumber:"+isNumber+",primaryCode:"+primaryCode+",editable:"+editable.toString());
                    // Codes below 65 that are not digits make parseInt throw below; the catch
                    // takes the exception, so nothing is inserted.
                    if(isNumber &&  primaryCode >= 65 ){
                        return;
                    }

                    //判断输入范围0-255
                    if(isNumber){
                        int resultInt = Integer.parseInt(result);
                        Log.v(TAG, "onKey result:"+result+",editable:"+editable.toString()
                                    +",start:"+start+",editable_length:"+editable.length());
                        // Checked only when two characters are already present, so the new digit
                        // makes three; at other lengths the digit is inserted unchecked.
                        if(editable.length() == 2){
                            String nums = editable.toString();
                            //第一位
                            if(start == 0){
                                // E.g. text "56" with the cursor at 0 and digit 3 gives 356, which
                                // is refused.
                                int num1 = Integer.parseInt(result+nums);
                                if(num1 > 255){
                                    return;
                                }
                            }
                            //第二位
                            else if(start == 1){
                                char r1 = nums.charAt(0);
                                char r2 = nums.charAt(1);
                                // char plus String concatenates as text, so "25" with digit 9 at
                                // the cursor gives "295", refused, while digit 0 gives "205",
                                // accepted.
                                nums = r1+result+r2;
                                int num1 = Integer.parseInt(nums);
                                Log.v(TAG, "r1:"+r1+",r2:"+r2+",num1:"+num1+",nums:"+nums+",resultInt:"+resultInt);
                                if(num1 > 255){
                                    return;
                                }
                            }
                            //第三位
                            else if(start == 2){
                                // E.g. "25" plus "6" gives 256, refused; "5" gives 255, accepted.
                                int num2 = Integer.parseInt(nums+result);
                                Log.v(TAG, "num2:"+num2+",resultInt:"+resultInt+",editable:"+editable.toString());
                                if(num2 > 255){
                                    return;
                                }
                            }
                        }

                    }

                    editable.insert(start, result);/** 插入新内容 **/
                }
            } catch (Exception e) {
                // Any exception while handling a key is printed, and that key has no effect.
                e.printStackTrace();
            }

        }

        public void onText(CharSequence text) {
        }
    };

    //大小写切换
    private void changeKeyboart() {
    }

    //切换键盘到数字键盘
    private void changeNubKeyboard() {
    }


    private void showNumberView(){
    }


    private void showSymbolView(){
    }


    /**
     * Used both by showKeyboard and by key -2 in number mode.
     */
    private void showLetterView(){
        try {
            if(mKeyboardView != null){
                mKeyboardView.setVisibility(View.VISIBLE);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showLetterView2(){
    }

    //检查当前输入是否是字母
    private boolean isLetter(String str) {
        // contains matches any substring, so a run such as "abc" also counts as a letter, while
        // "ac" does not.
        String wordstr = "abcdefghijklmnopqrstuvwxyz";
        if (wordstr.contains(str.toLowerCase())) {
            return true;
        } else {
            return false;
        }
    }


    //隐藏键盘
    public void hideKeyboard() {
        try {


            // GONE also frees the space the keyboard took in the layout.
            if (mKeyboardView.getVisibility() == View.VISIBLE) {
                mKeyboardView.setVisibility(View.GONE);
            }
            if (mKeyboardView.getVisibility() == View.VISIBLE) {
                mKeyboardView.setVisibility(View.GONE);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //显示键盘
    public void showKeyboard( EditText editText) {
        try {
            // Moves input to the given field. A null editText makes getInputType throw; the catch
            // takes it, so the keyboard stays hidden.
            mEditText = editText;

            mEditText.getInputType();

            showLetterView();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A new callback replaces any earlier one.
     */
    public void setOnKeyBoardSelectResultCallable(OnKeyBoardSelectResultCallable onSelectResultCallable) {
        this.onSelectResultCallable = onSelectResultCallable;
    }
}
