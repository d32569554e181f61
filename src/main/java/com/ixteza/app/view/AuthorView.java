/*
 * Row that shows an author's name and avatar and opens the author's web address when tapped. init
 * inflates view_author into this layout, binds avatar and name through ButterKnife, and registers
 * the view as its own click listener. setAuthor fills the views and hides the whole row when the
 * author is null. It also stores a normalized address in authorUrl, which onClick later opens with
 * an ACTION_VIEW intent.
 */
package com.ixteza.app.view;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ixteza.app.R;
import com.ixteza.app.content.ImageLoaderWrapper;
import com.ixteza.app.model.Author;
import com.ixteza.app.model.Image;

public class AuthorView extends LinearLayout implements View.OnClickListener {

  public static final String HTTPS = "https://";

  public static final String HTTP = "http://";

  private String authorUrl;

  @InjectView(R.id.avatar) ImageView avatar;

  @InjectView(R.id.name) TextView name;

  public AuthorView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    init(context);
  }

  public AuthorView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(context);
  }

  private void init(Context context) {
    inflate(context, R.layout.view_author, this);
    ButterKnife.inject(this);
    setOnClickListener(this);
  }

  public void setAuthor(Author author) {
    if (null != author) {
      setVisibility(VISIBLE);
      name.setText(author.getName());
      Image image = author.getImage();
      if (null != image) {
        avatar.setVisibility(VISIBLE);
        // Made visible before loading, so the image shows once the loader delivers it.
        ImageLoaderWrapper.loadImage(image.getUrl(), avatar);
      } else {
        avatar.setVisibility(GONE);
      }

      authorUrl = author.getUrl();
      if (!TextUtils.isEmpty(authorUrl)) {
        if (!authorUrl.startsWith(HTTP) && !authorUrl.startsWith(HTTPS)) {
          authorUrl = HTTP + authorUrl;
        }
      } else {
        authorUrl = null;
      }
    } else {
      setVisibility(GONE);
      authorUrl = null;
    }

  }

  @Override
  public void onClick(View v) {
    // Clicks do nothing until setAuthor has stored a non-empty address.
    if (!TextUtils.isEmpty(authorUrl)) {
      getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(authorUrl)));
    }
  }

}
