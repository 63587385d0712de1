/*
 * A clock view that behaves like its VectorAnalogClock parent but, whichever of the four standard
 * view constructors builds it, always ends up with the parent's simple setup applied.
 */
package com.talralix.salaty_tv;

import android.content.Context;
import android.util.AttributeSet;

public class MyVectorClock extends VectorAnalogClock{

    /**
     * Called last in every constructor, so initializeSimple runs only after the parent constructor
     * has finished with the context and attributes.
     */
    private void init(){
        initializeSimple();
    }

    public MyVectorClock(Context context){
        super(context);
        init();
    }

    public MyVectorClock(Context context, AttributeSet attrs){
        super(context, attrs);
        init();
    }


    public MyVectorClock(Context context, AttributeSet attrs, int defStyleAttr){
        super(context, attrs, defStyleAttr);
        init();
    }

    public MyVectorClock(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes){
        super(context,attrs,defStyleAttr,defStyleRes);
        init();
    }
}
