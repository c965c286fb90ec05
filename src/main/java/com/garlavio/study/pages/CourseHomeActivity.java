/*
 * Shows a single course identified by the course_id intent extra. onCreate exits early when that
 * extra is missing or empty; otherwise it inflates the layout, checks every required child view
 * and stores the views in a FragmentBinding. It then subscribes to two LiveEventBus keys and sets
 * up the title bar, the lesson list with a LessonAdapter and spacing decorations, the click
 * listeners and a visible animation view, before calling loadCourse(true). loadCourse launches a
 * LoadCourseVideos coroutine in the CourseViewModel's scope and passes the results to a
 * ResultHandler that carries the isInitial flag. courseId must be non-null whenever loadCourse
 * runs.
 */
package com.garlavio.study.pages;

import app.course.ui.LessonAdapter;

import app.click.ActivityStateLambda;
import app.click.ClickRouter;
import app.click.CourseHomeClickListener;
import app.click.CourseHomeObserver;
import app.click.CourseVideoClickHandler;
import app.click.ResultHandler;
import app.click.ViewModelFactoryProvider;

import app.binding.ErrorStateBinding;
import app.binding.FragmentBinding;

import study.course.load.LoadCourseVideos;

import app.callback.ViewCallback;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.garlavio.study.viewmodels.CourseViewModel;
import com.jeremyliao.liveeventbus.LiveEventBus;


import app.decor.GridSpacingDecoration;
import app.decor.ListSpacingDecoration;

import app.widgets.AlbumItemBinding;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class CourseHomeActivity extends Hilt_CourseHomeActivity {
    public static final int ID = 0;
    public static final int defaultValue = 0;
    public FragmentBinding binding;
    /**
     * Assigned before the emptiness check in onCreate, so after an early finish it can still be
     * null or empty.
     */
    public String courseId;
    /**
     * ActivityStateLambda selectors 0 and 1 supply the store and the creation extras, and
     * ViewModelFactoryProvider supplies the factory; the view model is only created when
     * loadCourse first calls getValue.
     */
    public final ViewModelLazy viewModel$delegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(CourseViewModel.class), new ActivityStateLambda(this, 0), new ViewModelFactoryProvider(this), new ActivityStateLambda(this, 1));
    /**
     * Registered as a field initializer because the activity result API requires registration
     * before the activity reaches the started state; registering later would throw.
     */
    public final ActivityResultLauncher launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ViewCallback(25));
    /**
     * Set once in onCreate; stays null when onCreate finishes early for a missing course_id.
     */
    public LessonAdapter adapter;

    /**
     * Both views are set to GONE, so they are removed from layout rather than just made invisible.
     */
    public final void hideEmptyViews() {
        this.binding.bottomView.setVisibility(View.GONE);
        ((TextView) this.binding.header).setVisibility(View.GONE);
    }

    public final void loadCourse(boolean isInitial) {
        // The first read of the delegate creates the view model; later reads return the same
        // instance.
        CourseViewModel viewModel = (CourseViewModel) this.viewModel$delegate.getValue();
        String str = this.courseId;
        // Throws NullPointerException if courseId is null; onCreate reaches loadCourse only after
        // rejecting a null or empty id, so the call made there passes.
        Intrinsics.checkNotNull(str);
        // The isInitial flag reaches the coroutine only inside this ResultHandler;
        // LoadCourseVideos itself receives just the id, the view model and the handler.
        ResultHandler resultHandler = new ResultHandler(isInitial, this, 0);
        // Launched in viewModelScope with default start, so the coroutine is scheduled immediately
        // and is cancelled when the view model is cleared, not by this activity's own lifecycle.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadCourseVideos(str, viewModel, resultHandler, null));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showProgressDialog();
        String stringExtra = getIntent().getStringExtra("course_id");
        this.courseId = stringExtra;
        // TextUtils.isEmpty is true for both null and "", so a missing or empty extra closes the
        // screen before any layout is inflated or any load starts.
        if (TextUtils.isEmpty(stringExtra)) {
            finish();
            return;
        }
        // From here each lookup first stores its view id in id; when a view is missing, control
        // drops out of the nested ifs to the throw below with id naming that view.
        View view = getLayoutInflater().inflate(2131492913, null, false);
        ConstraintLayout layout = (ConstraintLayout) view;
        int id = 2131296496;
        NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(view, 2131296496);
        if (scrollView != null) {
            id = 2131296508;
            ImageFilterView imageView = (ImageFilterView) ViewBindings.findChildViewById(view, 2131296508);
            if (imageView != null) {
                id = 2131296509;
                RecyclerView courseList = (RecyclerView) ViewBindings.findChildViewById(view, 2131296509);
                if (courseList != null) {
                    id = 2131296510;
                    TextView courseText = (TextView) ViewBindings.findChildViewById(view, 2131296510);
                    if (courseText != null) {
                        id = 2131296511;
                        // This LinearLayout and the RelativeLayout below must exist, but neither
                        // is passed to the binding.
                        if ((LinearLayout) ViewBindings.findChildViewById(view, 2131296511) != null) {
                            id = 2131296542;
                            TextView infoText = (TextView) ViewBindings.findChildViewById(view, 2131296542);
                            if (infoText != null) {
                                id = 2131296543;
                                if ((RelativeLayout) ViewBindings.findChildViewById(view, 2131296543) != null) {
                                    id = 2131296742;
                                    RecyclerView itemList = (RecyclerView) ViewBindings.findChildViewById(view, 2131296742);
                                    if (itemList != null) {
                                        id = 2131296823;
                                        LottieAnimationView animationView = (LottieAnimationView) ViewBindings.findChildViewById(view, 2131296823);
                                        if (animationView != null) {
                                            id = 2131296951;
                                            View errorView = ViewBindings.findChildViewById(view, 2131296951);
                                            if (errorView != null) {
                                                ErrorStateBinding errorBinding = ErrorStateBinding.bind(errorView);
                                                id = 2131297082;
                                                TextView labelText = (TextView) ViewBindings.findChildViewById(view, 2131297082);
                                                if (labelText != null) {
                                                    id = 2131297345;
                                                    LinearLayout bottomLayout = (LinearLayout) ViewBindings.findChildViewById(view, 2131297345);
                                                    if (bottomLayout != null) {
                                                        id = 2131297393;
                                                        View titleView = ViewBindings.findChildViewById(view, 2131297393);
                                                        if (titleView != null) {
                                                            AlbumItemBinding titleBinding = AlbumItemBinding.bind(titleView);
                                                            id = 2131297438;
                                                            TextView headerText = (TextView) ViewBindings.findChildViewById(view, 2131297438);
                                                            if (headerText != null) {
                                                                id = 2131297439;
                                                                View lineView = ViewBindings.findChildViewById(view, 2131297439);
                                                                if (lineView != null) {
                                                                    id = 2131297485;
                                                                    View endView = ViewBindings.findChildViewById(view, 2131297485);
                                                                    if (endView != null) {
                                                                        // The root ConstraintLayout fills the first two
                                                                        // arguments, followed by the fourteen kept views in
                                                                        // the same order they were looked up.
                                                                        this.binding = new FragmentBinding(layout, layout, scrollView, imageView,
                                                                                courseList, courseText, infoText, itemList, animationView, errorBinding,
                                                                                labelText, bottomLayout, titleBinding, headerText, lineView,
                                                                                endView);
                                                                        setContentView(layout);
                                                                        // Both bus subscriptions use this activity as
                                                                        // lifecycle owner and are made before the first load
                                                                        // starts; CourseHomeObserver selectors 0 and 1 tell
                                                                        // the two keys apart.
                                                                        LiveEventBus.get("video_progress").observe(this, new CourseHomeObserver(this, 0));
                                                                        LiveEventBus.get("invitation_code_verified").observe(this, new CourseHomeObserver(this, 1));
                                                                        // Title text, close icon and close click are set on
                                                                        // the title binding held in binding.adapter;
                                                                        // CourseHomeClickListener is also used below with
                                                                        // selectors 1 and 2 for the error action and the
                                                                        // bottom view.
                                                                        this.binding.adapter.titleText.setText(getString(2131886291));
                                                                        this.binding.adapter.root.setCloseIcon(2131231130);
                                                                        this.binding.adapter.root.closeIcon.setOnClickListener(new CourseHomeClickListener(this, 0));
                                                                        RecyclerView recyclerView = (RecyclerView) this.binding.recyclerView;
                                                                        // The list's size is declared independent of its
                                                                        // content, and nested scrolling is turned off so the
                                                                        // list does not take part in nested scrolling with
                                                                        // its parents.
                                                                        recyclerView.setHasFixedSize(true);
                                                                        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
                                                                        recyclerView.setNestedScrollingEnabled(false);
                                                                        // The adapter receives two click callbacks built
                                                                        // from CourseVideoClickHandler with selectors 0 and
                                                                        // 1, both bound to this activity, and is kept in a
                                                                        // field as well as set on the list.
                                                                        LessonAdapter lessonAdapter = new LessonAdapter(this, new CourseVideoClickHandler(this, 0), new CourseVideoClickHandler(this, 1));
                                                                        this.adapter = lessonAdapter;
                                                                        ((RecyclerView) this.binding.recyclerView).setAdapter(lessonAdapter);
                                                                        ListSpacingDecoration listDecoration = new ListSpacingDecoration(2);
                                                                        ((RecyclerView) this.binding.recyclerView).addItemDecoration(listDecoration);
                                                                        // The grid decoration goes on listView, the second
                                                                        // list, while the list decoration above goes on
                                                                        // recyclerView.
                                                                        GridSpacingDecoration gridDecoration = new GridSpacingDecoration((byte) 0, 0);
                                                                        ((RecyclerView) this.binding.listView).addItemDecoration(gridDecoration);
                                                                        ClickRouter clickRouter = new ClickRouter(0);
                                                                        ((ImageFilterView) this.binding.imageView).setOnClickListener(clickRouter);
                                                                        ((ErrorStateBinding) this.binding.emptyView).actionText.setOnClickListener(new CourseHomeClickListener(this, 1));
                                                                        this.binding.bottomView.setOnClickListener(new CourseHomeClickListener(this, 2));
                                                                        ((LottieAnimationView) this.binding.animationView).setVisibility(View.VISIBLE);
                                                                        loadCourse(true);
                                                                        return;
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Turns the id of the failed lookup into its resource name for the exception message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
