/*
 * Shows the lost-root notice page. initView reads the "enter_type" extra from the activity intent
 * into enterType, and LoseRootClickListener acts on that value when the open button is tapped. For
 * "type_get_access", the title text is replaced.
 */
package com.solviren.kingmaster.toolbox.accessibility.ui;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.solviren.common.uilib.template.BasePage;
import com.kingstudio.purify.R;

public class LoseRootPage extends BasePage
{

    /**
     * Stays null until initView reads the intent, and remains null when there is no intent or no
     * extra.
     */
    String enterType;

    public LoseRootPage( Context context )
    {
        super( context );
        enterType = null;
    }

    @Override
    protected void setData( Object data )
    {

    }

    @Override
    protected View createContentView()
    {
        View view = getLayoutInflater( ).inflate( R.layout.lose_root_notice_page, null );
        view.findViewById( R.id.open_button ).setOnClickListener( new LoseRootClickListener( LoseRootPage.this ) );
        return view;
    }

    @Override
    protected void initView()
    {
        super.initView();

        View view = getContentView( );
        // Without a content view, nothing is read, so enterType stays null and the click listener
        // takes no lost-root branch.
        if( view != null )
        {
            Intent intent = getActivity( ).getIntent( );
            if( intent != null )
            {
                enterType = intent.getStringExtra( "enter_type" );
            }

            if( TextUtils.equals( "type_get_access", enterType ) )
            {

                TextView titleView = (TextView) view.findViewById( R.id.title );
                TextView contentView = (TextView) view.findViewById( R.id.content );
                titleView.setText( getString( 2131165192L ) );

            }
        }

    }
}
