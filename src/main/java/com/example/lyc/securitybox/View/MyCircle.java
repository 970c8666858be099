package com.example.lyc.securitybox.View;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.Scroller;

import com.example.lyc.securitybox.R;

/**
 * Ring gauge drawing a 270° arc with a percentage, a risk level and an advice line.
 */
public class MyCircle extends View {

    private Paint[] paints  = new Paint[4]; //画笔
    RectF oval;       //画圆弧的范围
    Scroller scroller;
    private int roundColor;             //背景圆圈的颜色
    private int textColor;              //背景文字的颜色
    private int roundProgressColorLow;  //前景圆圈的颜色（安全）
    private int roundProgressColorMid;  //前景圆圈的颜色（可疑）
    private int roundProgressColorHigh; //前景圆圈的颜色（诈骗）
    private float roundWidth;           //圆环宽度
    protected float progress;             //圆环角度
    protected float percent;             //百分比数值

    public MyCircle(Context context) {
        this(context, null);
    }

    public MyCircle(Context context, AttributeSet attrs) {
        this(context, attrs , 0);
    }

    public MyCircle(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs);
        for (int i= 0;i<paints.length;i++){
            paints[i] = new Paint();
        }
        oval = new RectF();

        TypedArray mTypedArray = context.getTheme().obtainStyledAttributes(
                attrs, R.styleable.myRound, defStyleAttr, 0);

        roundColor   = mTypedArray.getColor(R.styleable.myRound_roundColor, Color.GRAY);
        // The default of 3 is raw pixels; only attribute values get converted.
        roundWidth   = mTypedArray.getDimension(R.styleable.myRound_roundWidth, 3);//dp转px
        roundProgressColorLow    = mTypedArray.getColor(R.styleable.myRound_roundProgressColorLow, Color.GREEN);
        roundProgressColorMid    = mTypedArray.getColor(R.styleable.myRound_roundProgressColorMid, Color.YELLOW);
        roundProgressColorHigh    = mTypedArray.getColor(R.styleable.myRound_roundProgressColorHigh, Color.RED);

        textColor    = mTypedArray.getColor(R.styleable.myRound_textColor, Color.GRAY);
        mTypedArray.recycle(); //回收长期持有对象
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        float centre = getWidth()/2;
        // Uses width only. With width 1080 and roundWidth 20, centre is 540 and the radius is
        // (540−20)/1.85 ≈ 281.
        float radius = (centre - roundWidth)/1.85f; //半径

        String suggestion = null;
        String result = null;

        /**背景大圆环*/
        paints[0].setColor(roundColor);
        paints[0].setStyle(Paint.Style.STROKE);//设置空心（描边）
        paints[0].setStrokeWidth(roundWidth);  //设置画笔宽度
        paints[0].setAntiAlias(true);          //消除锯齿
        paints[0].setStrokeCap(Paint.Cap.ROUND);

        oval.set(centre - radius, centre - radius ,radius + centre,radius + centre);
        // Starts at 135° (lower left) and sweeps 270° clockwise, leaving a 90° gap at the bottom.
        canvas.drawArc(oval,135,270,false,paints[0]);
        /**END OF 背景大圆环*/

        /**绘制字符 */
        paints[1].setColor(textColor);
        paints[1].setStrokeWidth(0);
        paints[1].setTextSize(60);
        paints[1].setTypeface(Typeface.DEFAULT);//字体样式
        canvas.drawText("可能性为",centre - paints[1].measureText("可能性为")/2,centre - 100,paints[1]);

        /**前景大圆环*/
        if (percent < 33){
            paints[0].setColor(roundProgressColorLow);
            result = "低";
            suggestion = "此电话不太可能是诈骗电话，请您放心！";
        }
        else if (percent < 66){
            paints[0].setColor(roundProgressColorMid);
            result = "中";
            suggestion = "此电话涉及敏感信息，请您注意提防！";
        }
        else {
            paints[0].setColor(roundProgressColorHigh);
            result = "高";
            suggestion = "此电话可能是诈骗电话，请您提高警惕！";
        }

        paints[1].setTextSize(50);
        canvas.drawText(result,centre - paints[1].measureText(result)/2,
                200 + centre ,paints[1]);

        // progress is the sweep in degrees, from 0 to 270.
        canvas.drawArc(oval,135, progress,false, paints[0]);
        /**END OF 前景大圆环*/

        /**百分比数值*/
        paints[0].setStrokeWidth(0);
        paints[0].setTextSize(140);
        paints[0].setTypeface(Typeface.DEFAULT);//字体样式

        // The cast truncates: 65.9 shows "65%" and, being under 66, stays middle.
        float textWidth = paints[0].measureText((int)percent + "%");
        canvas.drawText((int)percent + "%",
                centre - textWidth/2,50 + centre ,paints[0]);
        /**END OF 百分比数值*/

        /**画一杠*/
        paints[0].setStrokeWidth(10);
        canvas.drawLine(centre - 80, 120 + centre, centre + 80, 120 + centre, paints[0]);
        canvas.drawCircle(centre - 365,550 + centre, 25, paints[0]);
        /**END OF 画一杠*/

        /**建议*/
        paints[0].setStrokeWidth(0);
        paints[0].setTextSize(43);
        // Black is set only after all level-coloured drawing is done, so the order matters.
        paints[0].setColor(Color.BLACK);

        canvas.drawText(suggestion,centre - 315,565 + centre ,paints[0]);
    }

    public float getProgress() {
        return progress;
    }

    public void setProgress(float progressText) {
        // Converts a percentage to degrees, so 50 gives 135° and 100 gives 270°.
        this.progress = (270 * progressText)/100;
        invalidate();
    }

    public float getPercent() {
        return percent;
    }

    public void setPercent(float progressText) {
        this.percent = progressText;
        invalidate();
    }

    /**
     * ObjectAnimator finds setProgress and setPercent through these names, so renaming the setters
     * breaks the animation.
     */
    public static final String PROGRESS_PROPERTY = "progress";
    public static final String PERCENT_PROPERTY  = "percent";
    public static final String COLOR_PROPERTY    = "color";


    /**
     * 属性动画调用
     *
     * @param percent
     */
    public void animateTo(float percent) {
        // Both animators start from 0, so these direct assignments are replaced once the animation
        // runs.
        this.percent = percent;
        this.progress = percent;

        AnimatorSet animation = new AnimatorSet();
        ObjectAnimator progressAnimation = ObjectAnimator.ofFloat(this, PROGRESS_PROPERTY, 0F, percent);
        ObjectAnimator percentAnimation = ObjectAnimator.ofFloat(this, PERCENT_PROPERTY, 0F, percent);

        progressAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        percentAnimation.setInterpolator(new AccelerateDecelerateInterpolator());

        animation.setDuration(2000);
        animation.playTogether(progressAnimation, percentAnimation);
        animation.start();
    }
}
