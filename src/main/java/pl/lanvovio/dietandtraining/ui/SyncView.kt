/*
 * Shows a synced steps and hearts summary with a goal chart for each, or a placeholder, depending
 * on a style read from XML attributes. The init block picks the style and, for ADVANCED, builds
 * the chart configs kept in goals. setData then either loads one week of fit data through the
 * injected repository or shows the placeholder. Loaded data flows through handleFitData into
 * bindSyncData and bindGoalSection, which fill the indicators and chart lists. Both clickable
 * areas forward to the same listener callback, and pending loads are disposed when the view leaves
 * the window.
 */
package pl.lanvovio.dietandtraining.ui

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ext.hide
import app.ext.show
import app.progress2.ChartConfigModel
import app.progress2.ChartConfigPair
import app.progress2.ChartData
import app.progress2.ChartStyle
import app.progress2.StepsAndHeartsData
import app.progress2.WeekdayColumn
import app.text.ChartAdapter
import com.google.android.material.progressindicator.CircularProgressIndicator
import dashboard2.FitSummaryRepository
import pl.lanvovio.dietandtraining.BaseApplication
import pl.lanvovio.dietandtraining.R
import app.databinding.DashboardBinding
import java.time.LocalDate
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import androidx.transition.TransitionManager
import io.reactivex.rxkotlin.addTo
import timber.log.Timber
import javax.inject.Inject

class SyncView(
        context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attributeSet, defStyleAttr) {

    constructor(context: Context, attributeSet: AttributeSet?) : this(context, attributeSet, 0)

    companion object {
        // Callback for the host; both the chart area and the notify switch call onSyncRequested.
        interface Listener {
            fun onSyncRequested()
        }
    }

    private var listener: Listener? = null
    @Inject
    lateinit var interactor: FitSummaryRepository

    /**
     * Inflates view_sync and attaches it to this layout on first access, which happens inside
     * init.
     */
    private val binding: DashboardBinding by lazy {
        DataBindingUtil.inflate<DashboardBinding>(
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
                R.layout.view_sync, this, true)
    }

    /**
     * Holds pending fit data loads so they can be dropped in onDetachedFromWindow.
     */
    private val disposables = CompositeDisposable()

    private lateinit var style: ChartStyle
    /**
     * Set only for ADVANCED style; bindSyncData relies on it being non-null.
     */
    private var goals: ChartConfigPair? = null

    init {
        // Injection must happen here so interactor is set before setData can reach getFitData.
        BaseApplication.componentOf(context)?.injectSyncView(this)
        attributeSet.let { attrs ->
            context.obtainStyledAttributes(attrs, R.styleable.SyncView, 0, 0).apply {
                val stepsColor = getColor(R.styleable.SyncView_stepsColor, Color.WHITE)
                val stepsGoalColor = getColor(R.styleable.SyncView_stepsGoalColor, Color.WHITE)
                val heartsColor = getColor(R.styleable.SyncView_heartsColor, Color.WHITE)
                val heartsGoalColor = getColor(R.styleable.SyncView_heartsGoalColor, Color.WHITE)
                val axisColor = getColor(R.styleable.SyncView_axisColor, Color.BLACK)
                // A non-negative value is used as an index into ChartStyle.values(); the default
                // of -1 falls back to SIMPLE.
                val styleValue = getInt(R.styleable.SyncView_syncStyle, -1)
                style = if (styleValue >= 0) ChartStyle.values()[styleValue] else ChartStyle.SIMPLE

                binding.apply {
                    when (style) {
                        // SIMPLE hides clFitData and builds no goals.
                        ChartStyle.SIMPLE -> showFitData()
                        ChartStyle.ADVANCED -> {
                            goals = ChartConfigPair(
                                    steps = ChartConfigModel(
                                            stepsColor, stepsGoalColor, R.string.sync_steps_value,
                                            R.string.sync_steps_unit, axisColor),
                                    hearts = ChartConfigModel(
                                            heartsColor, heartsGoalColor, R.string.sync_hearts_value,
                                            R.string.sync_hearts_unit, axisColor))
                            // ADVANCED shows clFitData.
                            hideFitData()
                        }
                    }

                    chartLayout.setOnClickListener(::onBackClicked)
                    notifySwitch.setOnClickListener(::onNotifyClicked)
                }
                // The TypedArray is released only after every attribute has been read.
                recycle()
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Clearing stops subscriptions whose results would otherwise update a detached view.
        disposables.clear()
    }

    fun setListener(listener: Listener?) {
        this.listener = listener
    }

    fun setData(connected: Boolean) = with(binding) {
        notifySwitch.isChecked = connected
        // Only ADVANCED reacts to the connection state; SIMPLE keeps its initial layout.
        when (style) {
            ChartStyle.ADVANCED -> when (connected) {
                true -> getFitData()
                false -> {
                    // When not connected, clFitData is hidden and clFitPlaceholder is shown.
                    showFitData()
                    hideFitPlaceholder()
                }
            }
            else -> {}
        }
    }

    private fun handleFitData(data: StepsAndHeartsData) {
        // bindSyncData shows clFitData; showFitPlaceholder then hides clFitPlaceholder.
        bindSyncData(data)
        showFitPlaceholder()
    }

    private fun handleFitDataError(error: Throwable) {
        // On error clFitData is hidden and the error is logged.
        showFitData()
        Timber.e(error)
    }

    private fun showFitPlaceholder() {
        TransitionManager.beginDelayedTransition(binding.clFitPlaceholder)
        binding.clFitPlaceholder.hide()
    }

    private fun showFitData() {
        TransitionManager.beginDelayedTransition(binding.clFitData)
        binding.clFitData.hide()
    }

    private fun hideFitPlaceholder() {
        TransitionManager.beginDelayedTransition(binding.clFitPlaceholder)
        binding.clFitPlaceholder.show()
    }

    private fun hideFitData() {
        TransitionManager.beginDelayedTransition(binding.clFitData)
        binding.clFitData.show()
    }

    private fun bindGoalSection(indicator: CircularProgressIndicator, progressText: TextView,
                                goalText: TextView, list: RecyclerView, divider: View,
                                goal: Int, values: List<WeekdayColumn>, config: ChartConfigModel) {
        val color = config.mainColor
        // Today's column value is the progress; if no column is marked today, progress is 0.
        val progress = values.find { it.isToday }?.position ?: 0

        // The chart scale reaches at least 125% of the goal
        val epsilon = (goal * 1.25f).toInt()
        // The scale is the larger of the highest column and epsilon. With goal 10000, epsilon is
        // 12500; a top column of 15000 gives max 15000, a top of 9000 gives max 12500.
        val max = values.maxOfOrNull { it.position }?.let { max ->
            if (max > epsilon) max else epsilon
        } ?: epsilon

        indicator.setIndicatorColor(color)
        // The ring is measured against the goal, not the chart scale, so it fills once progress
        // reaches the goal.
        indicator.max = goal
        indicator.progress = progress
        progressText.text = context.getString(config.progressRes, progress)
        goalText.text = context.getString(config.progressRes, goal)

        // Seven columns per row, one for each weekday.
        list.layoutManager = GridLayoutManager(list.context, 7, GridLayoutManager.VERTICAL, false)
        list.adapter = ChartAdapter(ChartData(config, values), max)

        divider.background?.setColorFilter(config.mainColor, PorterDuff.Mode.SRC_ATOP)
        // The goal line is moved only when a column exceeds epsilon. With goal 10000 and max
        // 15000, verticalBias is 1 - 10000 / 15000 ≈ 0.33.
        if (max > epsilon) {
            val params = divider.layoutParams as LayoutParams
            params.verticalBias = 1f - goal.toFloat() / max
            divider.layoutParams = params
        }
    }

    private fun bindSyncData(data: StepsAndHeartsData) {
        binding.apply {
            bindGoalSection(piSteps, tvStepsProgress, tvStepsGoal, rvSteps, viewStepsGoalIndicator,
                    data.stepsGoal, data.steps, goals!!.steps)
            bindGoalSection(piHearts, tvHeartsProgress, tvHeartsGoal, rvHearts, viewHeartsGoalIndicator,
                    data.heartsGoal, data.hearts, goals!!.hearts)
            hideFitData()
        }
    }

    private fun getFitData() {
        val end = LocalDate.now()
        // Requests the range from one week before today to today, runs it on the IO scheduler and
        // delivers the result on the main thread.
        val disposable = interactor.getFitSummary(end.minusWeeks(1), end)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(::handleFitData, ::handleFitDataError)
        disposable.addTo(disposables)
    }

    private fun onBackClicked(view: View) {
        listener?.onSyncRequested()
    }

    private fun onNotifyClicked(view: View) {
        listener?.onSyncRequested()
    }
}
