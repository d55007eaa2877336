/*
 * Builds the chat input bar by inflating a layout with an edit field, a more-type button, a send
 * button, a separator and a switch button, and wires their listeners. Typing swaps the send and
 * more-type buttons and forwards each change to the callback. Sending converts emoji to tag form,
 * splits text over 300 characters at a safe cut and passes each piece to the callback. Keyboard
 * requests go through InputMethodManager with irr, whose processor resets isClicked on the main
 * thread. The first positive measured height is kept as the base height.
 */
package com.alipay.mobile.pubsvc.ui.component;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alipay.mobile.common.emoji.EmojiUtil;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.commonui.widget.APEditText;
import com.alipay.mobile.commonui.widget.APView;
import com.alipay.mobile.publicsvc.ppchat.proguard.resources.ColorResources;
import com.alipay.mobile.publicsvc.ppchat.proguard.resources.DrawableIds;
import com.alipay.mobile.publicsvc.ppchat.proguard.resources.LayoutIds;
import com.alipay.mobile.publicsvc.ppchat.proguard.resources.StringIds;
import com.alipay.mobile.publicsvc.ppchat.proguard.resources.ViewIds;
import com.alipay.mobile.pubsvc.ui.LogAgent;

public class ChatInputer extends RelativeLayout
{
  /**
   * Receiver results are reposted through this handler so that isClicked is written on the main
   * thread.
   */
  final Handler mainHandler;
  /**
   * May be null; every use checks it first, so with no callback, sends and switch taps do nothing.
   */
  ChatInputer.ChatInputerCallback callback;
  /**
   * 0 until a global layout measures a positive height; after that it is never overwritten.
   */
  int measuredHeight;
  String publicId;
  ChatInputImmResultReceiver irr;
  /**
   * Set when the more-type button is tapped on blank input, and cleared whenever irr reports a
   * result.
   */
  boolean isClicked;
  /**
   * Tracks this view's own show and hide requests, or whatever setKeyBoardShowState last set, not
   * the keyboard's actual state.
   */
  boolean iskeyBoardShown;
  ChatInputer$onButtonMoreTypeListener mListener;

  public interface ChatInputerCallback
  {
    void afterTextChanged(Editable paramEditable);

    void onSendTextClick(String paramString);

    void onSwitchMenuClick();
  }

  public ChatInputer(Context paramContext)
  {
    super(paramContext);
    // irr and mainHandler must exist before initViews, which installs the processor that posts to
    // the handler.
    this.irr = new ChatInputImmResultReceiver(null);
    this.mainHandler = new Handler(Looper.getMainLooper());
    this.isClicked = false;
    this.iskeyBoardShown = false;
    initViews(paramContext);
  }

  public ChatInputer(Context paramContext, AttributeSet paramAttributeSet)
  {
    super(paramContext, paramAttributeSet);
    this.irr = new ChatInputImmResultReceiver(null);
    this.mainHandler = new Handler(Looper.getMainLooper());
    this.isClicked = false;
    this.iskeyBoardShown = false;
    initViews(paramContext);
  }

  public ChatInputer(Context paramContext, AttributeSet paramAttributeSet, int paramInt)
  {
    super(paramContext, paramAttributeSet, paramInt);
    this.irr = new ChatInputImmResultReceiver(null);
    this.mainHandler = new Handler(Looper.getMainLooper());
    this.isClicked = false;
    this.iskeyBoardShown = false;
    initViews(paramContext);
  }

  private void initViews(final Context paramContext)
  {
    this.irr.setProcessor(new ChatInputImmResultReceiver$ReceiverProcessor()
    {
      public void onReceiveResult(int paramAnonymousInt, Bundle paramAnonymousBundle)
      {
        ChatInputer.this.mainHandler.post(new Runnable()
        {
          public void run()
          {
            ChatInputer.this.isClicked = false;
          }
        });
      }
    });
    // Inflates into this layout, so the findViewById calls below search its children.
    final View localView = inflate(paramContext, LayoutIds.chat_inputer, this);
    final APEditText localAPEditText = (APEditText)findViewById(ViewIds.input_edit);
    final ImageView localImageView = (ImageView)findViewById(ViewIds.input_more_type);
    final TextView localTextView = (TextView)findViewById(ViewIds.sendBtn);
    final APView localAPView = (APView)findViewById(ViewIds.chat_msg_edit_seprator);
    localImageView.setContentDescription(paramContext.getString(StringIds.more_menu));
    localImageView.setOnClickListener(new View.OnClickListener()
    {
      public void onClick(View paramAnonymousView)
      {
        // Only blank input counts, and whitespace-only text is blank; with text present the tap is
        // ignored.
        if (localAPEditText.getText().toString().trim().equals(""))
        {
          ChatInputer.this.isClicked = true;
          if (ChatInputer.this.mListener != null)
            ChatInputer.this.mListener.onClick(paramAnonymousView);
          LogAgent.UC_FFC_0916_03(ChatInputer.this.publicId);
        }
      }
    });
    localTextView.setOnClickListener(new View.OnClickListener()
    {
      public void onClick(View paramAnonymousView)
      {
        if (ChatInputer.this.callback != null)
        {
          String str = localAPEditText.getText().toString();
          // Emoji are turned into tag form before the length check, so the 300 limit counts tag
          // characters.
          str = EmojiUtil.utf2ubb(paramContext, str);
          // Text that is empty after conversion sends nothing and is left in the field.
          if (!TextUtils.isEmpty(str))
          {
            if (str.length() <= 300)
            {
              ChatInputer.this.callback.onSendTextClick(str);
            }
            else
            {
              // Send the first part and keep the rest in the input field.
              int i = ChatInputer.findEmojiCutPos(str, 300);
              String str1 = str.substring(0, i);
              String str2 = str.substring(i);
              ChatInputer.this.callback.onSendTextClick(str1);
              // The remainder goes back to display form in the field, which fires the text watcher
              // again and keeps the send button visible.
              localAPEditText.setText(EmojiUtil.ubb2utf(str2));
            }
          }
        }
      }
    });
    localAPEditText.setOnFocusChangeListener(new View.OnFocusChangeListener()
    {
      public void onFocusChange(View paramAnonymousView, boolean paramAnonymousBoolean)
      {
        // Gaining focus requests the keyboard; the separator color follows focus either way.
        if (paramAnonymousBoolean)
          ChatInputer.this.showKeyboard(localAPEditText);
        if (paramAnonymousBoolean)
        {
          localAPView.setBackgroundColor(getResources().getColor(ColorResources.chat_msg_edit_focus));
          return;
        }
        localAPView.setBackgroundColor(getResources().getColor(ColorResources.chat_msg_edit_normal));
      }
    });
    localImageView.setImageResource(DrawableIds.chat_add_media_selector);
    localAPEditText.addTextChangedListener(new TextWatcher()
    {
      public void afterTextChanged(Editable paramAnonymousEditable)
      {
        // The callback sees every change first, including the empty text that clearText produces.
        if (ChatInputer.this.callback != null)
          ChatInputer.this.callback.afterTextChanged(paramAnonymousEditable);
        // Blank text shows the more-type button and hides send; any other text does the opposite.
        if ((paramAnonymousEditable == null) || (paramAnonymousEditable.toString().trim().equals("")))
        {
          localTextView.setVisibility(4);
          localImageView.setVisibility(0);
          return;
        }
        localTextView.setVisibility(0);
        localImageView.setVisibility(4);
      }

      public void beforeTextChanged(CharSequence paramAnonymousCharSequence, int paramAnonymousInt1, int paramAnonymousInt2, int paramAnonymousInt3)
      {
      }

      public void onTextChanged(CharSequence paramAnonymousCharSequence, int paramAnonymousInt1, int paramAnonymousInt2, int paramAnonymousInt3)
      {
      }
    });
    View.OnClickListener switchListener = new View.OnClickListener()
    {
      public void onClick(View paramAnonymousView)
      {
        // The keyboard is closed before the callback runs, so the menu switch starts with no
        // keyboard requested.
        if ((ChatInputer.this.callback != null) && (paramAnonymousView.getId() == ViewIds.switch_input))
        {
          ChatInputer.this.closeInputBoard();
          ChatInputer.this.callback.onSwitchMenuClick();
        }
      }
    };
    findViewById(ViewIds.switch_input).setOnClickListener(switchListener);
    localView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener()
    {
      public void onGlobalLayout()
      {
        // Only the first positive height is stored, so getBaseHeight ignores later growth of the
        // bar.
        if (ChatInputer.this.measuredHeight <= 0)
          ChatInputer.this.measuredHeight = localView.getMeasuredHeight();
      }
    });
  }

  private void showKeyboard(APEditText paramAPEditText)
  {
    // The flag is set before the request and regardless of its outcome.
    this.iskeyBoardShown = true;
    ((InputMethodManager)getContext().getSystemService("input_method")).showSoftInput(paramAPEditText, 1, this.irr);
  }

  // Moves the cut position in front of an [emoji]...[/emoji] tag that it would split.
  public static int findEmojiCutPos(String paramString, int paramInt)
  {
    // Null gives 0 and text of at most 8 characters, the length of a closing tag, is kept whole.
    // Example with cut 300: an opening tag at 290 and a closing tag at 305 are 15 apart, so the
    // cut moves to 290 and the next piece starts with the opening tag.
    if (paramString == null)
      return 0;
    if (paramString.length() <= 8)
      return paramString.length();
    // A closing tag starting at cut-7 or later is the first one the cut could split; one at cut-8
    // ends before it.
    int i = paramString.indexOf("[/emoji]", paramInt - 7);
    if (i != -1)
    {
      int j = paramString.lastIndexOf("[emoji]", i);
      // Spans over 55 characters or opening tags after the cut leave the cut where it is.
      if ((j != -1) && (i - j <= 55))
        paramInt = Math.min(paramInt, j);
    }
    return paramInt;
  }

  public void clearText()
  {
    ((EditText)findViewById(ViewIds.input_edit)).setText("");
  }

  /**
   * Uses the edit field's window token, then clears the flag whatever the outcome.
   */
  public void closeInputBoard()
  {
    ((InputMethodManager)getContext().getSystemService("input_method")).hideSoftInputFromWindow(findViewById(ViewIds.input_edit).getWindowToken(), 2, this.irr);
    this.iskeyBoardShown = false;
  }

  public int getBaseHeight()
  {
    // Before the first layout, falls back to the current height.
    if (this.measuredHeight > 0)
      return this.measuredHeight;
    return getHeight();
  }

  public APEditText getInputEditText()
  {
    return (APEditText)findViewById(ViewIds.input_edit);
  }

  public boolean getKeyBoardShowState()
  {
    return this.iskeyBoardShown;
  }

  public void hideSwitchButton()
  {
    // Both the button and its divider are hidden so neither leaves a gap.
    findViewById(ViewIds.switch_input).setVisibility(8);
    findViewById(ViewIds.switch_input_devider).setVisibility(8);
  }

  protected void onDetachedFromWindow()
  {
    super.onDetachedFromWindow();
    // The processor is installed only in initViews, so after detaching it is not restored if the
    // view is attached again.
    if (this.irr != null)
    {
      LoggerFactory.getTraceLogger().debug("ChatInputer", "remove ImmInputResultReceiver Process");
      this.irr.removeProcessor();
    }
  }

  public void openInputBoard()
  {
    APEditText localAPEditText = (APEditText)findViewById(ViewIds.input_edit);
    // If focus is newly gained, the focus listener already requests the keyboard; the direct call
    // covers a field that already had focus.
    localAPEditText.requestFocus();
    showKeyboard(localAPEditText);
  }

  /**
   * Unlike showKeyboard, this leaves iskeyBoardShown unchanged and works on any given field.
   */
  public void openKeyBoardWithIrr(EditText paramEditText)
  {
    ((InputMethodManager)getContext().getSystemService("input_method")).showSoftInput(paramEditText, 1, this.irr);
  }

  public void setChatInputerCallback(ChatInputer.ChatInputerCallback paramChatInputerCallback)
  {
    this.callback = paramChatInputerCallback;
  }

  public void setKeyBoardShowState(boolean paramBoolean)
  {
    this.iskeyBoardShown = paramBoolean;
  }

  public void setOnButtonMoreTypeListener(ChatInputer$onButtonMoreTypeListener paramonButtonMoreTypeListener)
  {
    this.mListener = paramonButtonMoreTypeListener;
  }

  public void setPublicId(String paramString)
  {
    // Used only as the argument to the more-type click log.
    this.publicId = paramString;
  }
}
