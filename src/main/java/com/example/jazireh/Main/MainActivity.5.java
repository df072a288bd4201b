package com.example.jazireh.Main;
import android.content.SharedPreferences;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;

import com.example.jazireh.R;

import e.b.c.j_2;
import app.fitness.core.data.AdManager;
import app.fitness.core.data.ContentStore;
import app.fitness.core.data.DataStore;
import app.fitness.core.data.DatabaseHelper;
import app.fitness.core.data.ExerciseDao;
import app.fitness.core.data.ExerciseStore;
import app.fitness.core.data.StatsStore;
import app.fitness.core.data.WorkoutStore;
import app.calendar.CalorieCalculator;
import app.calendar.DateConverter;
import app.fitness.core.callback.ActivityCallback;
import app.fitness.core.click.ArmClickListener;
import app.fitness.core.click.BabyAnimalClickListener;
import app.fitness.core.click.BabyEasyClickListener;
import app.fitness.core.click.BabyHardClickListener;
import app.fitness.core.click.BabyMotavasetClickListener;
import app.fitness.core.click.Bazo2ClickListener;
import app.fitness.core.click.BodyPartsClickListener;
import app.fitness.core.click.ButtLiftClickListener;
import app.fitness.core.click.ButtLiftRowClickListener;
import app.fitness.core.click.ChestClickListener;
import app.fitness.core.click.DiabetesClickListener;
import app.fitness.core.click.FullBodyClickListener;
import app.fitness.core.click.KeepFitClickListener;
import app.fitness.core.click.KidFitness1ClickListener;
import app.fitness.core.click.KidFitness2ClickListener;
import app.fitness.core.click.KidFitness3ClickListener;
import app.fitness.core.click.KidFitness4ClickListener;
import app.fitness.core.click.KidsClickListener;
import app.fitness.core.click.KidsFitnessClickListener;
import app.fitness.core.click.LegClickListener;
import app.fitness.core.click.MenArmsClickListener;
import app.fitness.core.click.MenChestClickListener;
import app.fitness.core.click.MenLegsClickListener;
import app.fitness.core.click.MenShouldersClickListener;
import app.fitness.core.click.MenStomachClickListener;
import app.fitness.core.click.MuscleClickListener;
import app.fitness.core.click.Pa2ClickListener;
import app.fitness.core.click.PuzzleClickListener;
import app.fitness.core.click.ReliefClickListener;
import app.fitness.core.click.SettingsClickListener;
import app.fitness.core.click.Shaneh2ClickListener;
import app.fitness.core.click.Shekam2ClickListener;
import app.fitness.core.click.Shekam3ClickListener;
import app.fitness.core.click.ShoulderClickListener;
import app.fitness.core.click.Sineh2ClickListener;
import app.fitness.core.click.StomachClickListener;
import app.fitness.core.click.StretchClickListener;
import app.fitness.core.click.WomanClickListener;
import app.fitness.core.model.ExerciseItem;
import app.fitness.core.model.ListItem;

import java.io.File;
import java.util.List;

/**
 * Main screen holding the workout menus, the category buttons and the profile picture. Every view
 * field must be assigned before setupViews() or loadProfilePicture() runs, because both read the
 * views without null checks.
 */
public class MainActivity extends j_2 implements ActivityCallback {

	/**
	 * These statics are shared by all instances and outlive a recreated activity while the process
	 * lives, so a new instance sees the values left by the previous one.
	 */
	public static float calorieScale;
	public static float weightScale;
	/**
	 * Starts as an empty string rather than null, so callers can use it before anything is stored.
	 */
	public static String sharedText = "";

	public Handler handler;
	public Runnable runnable;

	public TextView dayTabText;
	public TextView exercisesManText;
	public TextView exercisesChildrenText;
	public LinearLayout exercisesWomanList;
	public LinearLayout exercisesManList;
	public LinearLayout exercisesChildrenList;

	public LinearLayout menuRowOne;
	public LinearLayout menuRowTwo;
	public LinearLayout menuRowThree;
	public LinearLayout menuRowFour;
	public LinearLayout menuRowFive;
	public LinearLayout menuRowSix;
	public LinearLayout bmiLayout;
	public LinearLayout eerLayout;
	public LinearLayout fatDialogLayout;
	public LinearLayout carbonDialogLayout;
	public LinearLayout stepsLayout;

	public RelativeLayout bodyPartsButton;
	public RelativeLayout stretchButton;
	public RelativeLayout reliefButton;
	public RelativeLayout kidsButton;


	public RelativeLayout chestButton;
	public RelativeLayout shoulderButton;
	public RelativeLayout legButton;
	public RelativeLayout armButton;
	public RelativeLayout stomachButton;

	public RelativeLayout womanButton;
	public RelativeLayout muscleButton;
	public RelativeLayout keepFitButton;
	public RelativeLayout buttLiftButton;
	public RelativeLayout diabetesButton;
	public RelativeLayout puzzleButton;

	public RelativeLayout settingsButton;

	public RelativeLayout menLegsButton;
	public RelativeLayout menArmsButton;
	public RelativeLayout menChestButton;
	public RelativeLayout menStomachButton;
	public RelativeLayout menShouldersButton;

	public RelativeLayout kidsFitnessButton;
	public RelativeLayout typeExercisesBazo2Row;
	public RelativeLayout babyEasyRow;
	public RelativeLayout babyMotavasetRow;
	public RelativeLayout babyHardRow;
	public RelativeLayout babyAnimalRow;
	public RelativeLayout buttLiftRow;
	public RelativeLayout typeExercisesFullBodyRow;
	public RelativeLayout typeExercisesShekam2Row;
	public RelativeLayout typeExercisesSineh2Row;
	public RelativeLayout typeExercisesPa2Row;
	public RelativeLayout typeExercisesShaneh2Row;
	public RelativeLayout typeExercisesShekam3Row;


	public RelativeLayout kidFitness1Layout;
	public RelativeLayout kidFitness2Layout;
	public RelativeLayout kidFitness3Layout;
	public RelativeLayout kidFitness4Layout;

	public ImageView womanMorningImage;
	public ImageView reliefBackImage;

	public ImageView manChest1Image;
	public ImageView manChest2Image;
	public ImageView manChest3Image;

	public ImageView manStomach1Image;
	public ImageView manStomach2Image;
	public ImageView manStomach3Image;

	public ImageView manFullImage;

	public ImageView manArm1Image;
	public ImageView manArm2Image;
	public ImageView manArm3Image;

	public ImageView upperBodyImage;
	public ImageView manShoulder1Image;
	public ImageView manShoulder2Image;
	public ImageView manShoulder3Image;

	public ImageView manLeg1Image;
	public ImageView manLeg2Image;
	public ImageView manLeg3Image;

	public ImageView bowLegsImage;

	public ImageView bellyButton;

	public ImageView muscleImage;
	public ImageView buttLiftImage;
	public ImageView loseBellyFatImage;

	public ImageView kidFitness1Image;
	public ImageView kidFitness2Image;
	public ImageView kidFitness3Image;
	public ImageView kidFitness4Image;

	public ImageView diabetesImage;
	public ImageView challengeImage;
	public ImageView libraryIconImage;
	public ImageView headerPictureImage;
	public ImageView firstIcon;
	public ImageView iconAdd;

	public ImageView iconWater;
	public ImageView iconDinner;
	public ImageView iconExercise;
	public ImageView iconImage;
	public ImageView iconSleep;
	public ImageView iconMood;

	public ImageView backIcon;
	public ImageView iconGoal;
	public ImageView iconHistory;
	public ImageView backButton;

	public ImageView woman180Image;
	public ImageView chatBadgeLayout;


	public TextView profileNameText;
	public TextView statusText;
	public TextView subtitleFive;
	public TextView subtitleSix;
	public TextView metricValue;
	public TextView metricLabel;

	public TextView carbonText;
	public TextView caloriesValueText;
	public TextView distanceValueText;

	public CardView cardTop;
	public CardView cardBottom;
	public CardView bottomCard;

	public AdManager adManager;
	public ExerciseStore exerciseStore;
	public ContentStore contentStore;
	public DatabaseHelper databaseHelper;
	public WorkoutStore workoutStore;
	public ExerciseDao exerciseDao;

	public float currentGoal;
	public float distanceTotal;
	public float positiveSum;
	public float totalDuration;
	public float caloriesBurned;
	public float stepsTaken;
	public float weightValue;
	public int selectedIndex;
	public String currentTitle;
	public String graphicMoveText;

	public DataStore dataStore;
	public StatsStore statsStore;

	public List<String> dayLabels;
	public List<ExerciseItem> exerciseList;

	public SharedPreferences prefs;
	public SharedPreferences levelPrefs;
	public Integer currentLevel;

	public CalorieCalculator dialogHelper;
	public ListItem currentUser;

	public DateConverter gridHelper;

	/**
	 * Builds the stores, applies one-time data changes, restores the chosen exercise tab, loads
	 * the images and wires every click handler. currentUser must be set first, because its gender
	 * is read below.
	 */
	public final void setupViews() {

		// The stores are created before anything else because the data steps below use
		// exerciseDao.
		contentStore=new ContentStore(this);
		exerciseStore =new ExerciseStore(this);
		databaseHelper=new DatabaseHelper(this);
		workoutStore=new WorkoutStore(this);
		exerciseDao =new ExerciseDao(this);

		getResources().getString(R.string.name9);
		getResources().getString(R.string.name10);
		getResources().getString(R.string.name11);
		graphicMoveText=getResources().getString(R.string.name32);

		// One-time correction of some stored exercise names and files
		prefs=getSharedPreferences("update",MODE_PRIVATE);
		// The flag is written only after all eight updates. If the process stops partway, the
		// whole block runs again on the next launch, so each update must be safe to repeat.
		int updateSports=prefs.getInt("updateSports",0);
		if (updateSports==0) {
			exerciseDao.updateExercise(30, "", "downwardfacingdogonthewall");
			exerciseDao.updateExercise(54, "\u062f\u0631\u0627\u0632 \u06a9\u0634\u06cc\u062f\u0646 \u0631\u0648\u06cc \u067e\u0647\u0644\u0648\u0647\u0627 \u0648 \u0641\u0627\u0635\u0644\u0647 \u062f\u0627\u062f\u0646 \u0631\u0627\u0646 \u0647\u0627", "");
			exerciseDao.updateExercise(96, "\u0698\u0633\u062a \u0633\u06af \u0631\u0648 \u0628\u0647 \u067e\u0627\u06cc\u06cc\u0646 \u0686\u067e", "");
			exerciseDao.updateExercise(97, "\u0698\u0633\u062a \u0633\u06af \u0631\u0648 \u0628\u0647 \u067e\u0627\u06cc\u06cc\u0646 \u0631\u0627\u0633\u062a","");
			exerciseDao.updateExercise(111, "\u062a\u0642\u0633\u06cc\u0645\u0627\u062a \u067e\u0634\u062a\u06cc\u0628\u0627\u0646\u06cc \u0686\u067e", "");
			exerciseDao.updateExercise(112, "\u062a\u0642\u0633\u06cc\u0645\u0627\u062a \u067e\u0634\u062a\u06cc\u0628\u0627\u0646\u06cc \u0631\u0627\u0633\u062a", "");
			exerciseDao.updateExercise(38, "", "cheststretch");
			exerciseDao.updateExercise(42, "", "trunkrotation");
			prefs.edit().putInt("updateSports", 1).apply();
		}


		// A missing key reads as "no", so on a fresh install this check always runs.
		prefs=getSharedPreferences("add",MODE_PRIVATE);
		String add=prefs.getString("add","no");
		if (add.equals("no")) {
			// Names are filled only when the lookup for 280 returns an empty list. Once that entry
			// exists, this block does nothing more on later launches.
			exerciseList = exerciseDao.findExercises(280);
			if (exerciseList.size()==0) fillExerciseNames();
		}

		prefs=getSharedPreferences("exercises",MODE_PRIVATE);
		// With no stored choice, the user's gender picks the tab. A gender of 1 and no saved value
		// opens the woman list.
		int currentExerciseType=prefs.getInt("exercisesType",currentUser.gender);
		// 0 shows the man list, 1 shows the woman list, and any other value shows the children
		// list. Exactly one of the three lists is left visible.
		if (currentExerciseType==0) {
			selectCard(bottomCard);
			selectTab(exercisesManText);
			exercisesWomanList.setVisibility(View.GONE);
			exercisesManList.setVisibility(View.VISIBLE);
			exercisesChildrenList.setVisibility(View.GONE);
		}
		else if (currentExerciseType!=1)
		{
			selectCard(cardBottom);
			selectTab(exercisesChildrenText);
			exercisesWomanList.setVisibility(View.GONE);
			exercisesManList.setVisibility(View.GONE);
			exercisesChildrenList.setVisibility(View.VISIBLE);
		}
		else
		{
			// The woman tab is highlighted through dayTabText, not through a separate woman text
			// field.
			selectCard(cardTop);
			selectTab(dayTabText);
			exercisesWomanList.setVisibility(View.VISIBLE);
			exercisesManList.setVisibility(View.GONE);
			exercisesChildrenList.setVisibility(View.GONE);
		}

		levelPrefs=getSharedPreferences("lvl",MODE_PRIVATE);
		// A missing level reads as 0 and is boxed into the Integer field, so currentLevel is never
		// null after this line.
		currentLevel=levelPrefs.getInt("lvl",0);

		// Each line binds one drawable to one view. A view that is still null here would fail, so
		// the layout must be bound first.
		f.e.a.b_2.c(this).c(this).o(R.drawable.img_man_full).x(manFullImage);
		f.e.a.b_2.c(this).c(this).o(R.drawable.img_man_stomack1).x(manStomach1Image);
		f.e.a.b_2.c(this).c(this).o(R.drawable.img_man_stomack2).x(manStomach2Image);
		f.e.a.b_2.c(this).c(this).o(R.drawable.img_man_stomack3).x(manStomach3Image);

		f.e.a.b_2.c(this).c(this).o(R.drawable.img_man_arm1).x(manArm1Image);
		f.e.a.b_2.c(this).c(this).o(R.drawable.img_man_arm2).x(manArm2Image);
		f.e.a.b_2.c(this).c(this).o(R.drawable.img_man_arm3).x(manArm3Image);

		f.e.a.b_2.c(this).c(this).o(R.drawable.img_man_chest1).x(manChest1Image);
		f.e.a.b_2.c(this).c(this).o(R.drawable.img_man_chest2).x(manChest2Image);
		f.e.a.b_2.c(this).c(this).o(R.drawable.img_man_chest3).x(manChest3Image);

		f.e.a.b_2.c(this).c(this).o(R.drawable.img_man_shoulder1).x(manShoulder1Image);
		f.e.a.b_2.c(this).c(this).o(R.drawable.img_man_shoulder2).x(manShoulder2Image);
		f.e.a.b_2.c(this).c(this).o(R.drawable.img_man_shoulder3).x(manShoulder3Image);

		f.e.a.b_2.c(this).c(this).o(R.drawable.img_man_leg1).x(manLeg1Image);
		f.e.a.b_2.c(this).c(this).o(R.drawable.img_man_leg2).x(manLeg2Image);
		f.e.a.b_2.c(this).c(this).o(R.drawable.img_man_leg3).x(manLeg3Image);

		f.e.a.b_2.c(this).c(this).o(R.drawable.img_woman_morning).x(womanMorningImage);
		f.e.a.b_2.c(this).c(this).o(R.drawable.img_stretchfull).x(firstIcon);
		f.e.a.b_2.c(this).c(this).o(R.drawable.img_woman_sleepp).x(iconDinner);
		f.e.a.b_2.c(this).c(this).o(R.drawable.img_woman_180).x(woman180Image);
		f.e.a.b_2.c(this).c(this).o(R.drawable.img_woman_14).x(iconWater);
		f.e.a.b_2.c(this).c(this).o(R.drawable.img_woman_reliefneck).x(iconExercise);
		f.e.a.b_2.c(this).c(this).o(R.drawable.img_woman_releifback).x(reliefBackImage);
		f.e.a.b_2.c(this).c(this).o(R.drawable.img_woman_releifknee).x(iconSleep);
		f.e.a.b_2.c(this).c(this).o(R.drawable.img_woman_bowlegs).x(bowLegsImage);
		f.e.a.b_2.c(this).c(this).o(R.drawable.img_woman_knocklegs).x(iconMood);
		f.e.a.b_2.c(this).c(this).o(R.drawable.img_woman_7).x(iconGoal);
		f.e.a.b_2.c(this).c(this).o(R.drawable.img_woman_12).x(iconHistory);
		f.e.a.b_2.c(this).c(this).o(R.drawable.img_woman_stretchneck).x(backIcon);
		f.e.a.b_2.c(this).c(this).o(R.drawable.img_woman_upper).x(upperBodyImage);
		f.e.a.b_2.c(this).c(this).o(R.drawable.img_muscle).x(muscleImage);
		f.e.a.b_2.c(this).c(this).o(R.drawable.img_keepfit).x(iconAdd);
		f.e.a.b_2.c(this).c(this).o(R.drawable.img_butt_lift).x(buttLiftImage);
		f.e.a.b_2.c(this).c(this).o(R.drawable.img_losebellyfat).x(loseBellyFatImage);

		f.e.a.b_2.c(this).c(this).o(R.drawable.kidfitness_1).x(kidFitness1Image);
		f.e.a.b_2.c(this).c(this).o(R.drawable.kidfitness_2).x(kidFitness2Image);
		f.e.a.b_2.c(this).c(this).o(R.drawable.kidfitness_3).x(kidFitness3Image);
		f.e.a.b_2.c(this).c(this).o(R.drawable.kidfitness_4).x(kidFitness4Image);

		f.e.a.b_2.c(this).c(this).o(R.drawable.ic_diabet_3d).x(diabetesImage);
		f.e.a.b_2.c(this).c(this).o(R.drawable.ic_puzzle_3d).x(challengeImage);
		f.e.a.b_2.c(this).c(this).o(R.drawable.library_icon).x(libraryIconImage);


		// Every listener receives this activity, so the handlers act on this instance's fields and
		// callbacks.
		this.bodyPartsButton.setOnClickListener(new BodyPartsClickListener(this));
		this.stretchButton.setOnClickListener(new StretchClickListener(this));
		this.reliefButton.setOnClickListener(new ReliefClickListener(this));
		this.kidsButton.setOnClickListener(new KidsClickListener(this));
		this.chestButton.setOnClickListener(new ChestClickListener(this));
		this.shoulderButton.setOnClickListener(new ShoulderClickListener(this));
		this.legButton.setOnClickListener(new LegClickListener(this));
		this.armButton.setOnClickListener(new ArmClickListener(this));
		this.stomachButton.setOnClickListener(new StomachClickListener(this));
		this.womanButton.setOnClickListener(new WomanClickListener(this));
		this.muscleButton.setOnClickListener(new MuscleClickListener(this));
		this.keepFitButton.setOnClickListener(new KeepFitClickListener(this));
		this.buttLiftButton.setOnClickListener(new ButtLiftClickListener(this));
		this.diabetesButton.setOnClickListener(new DiabetesClickListener(this));
		this.puzzleButton.setOnClickListener(new PuzzleClickListener(this));
		this.settingsButton.setOnClickListener(new SettingsClickListener(this));
		this.menLegsButton.setOnClickListener(new MenLegsClickListener(this));
		this.menArmsButton.setOnClickListener(new MenArmsClickListener(this));
		this.menChestButton.setOnClickListener(new MenChestClickListener(this));
		this.menStomachButton.setOnClickListener(new MenStomachClickListener(this));
		this.menShouldersButton.setOnClickListener(new MenShouldersClickListener(this));
		this.kidsFitnessButton.setOnClickListener(new KidsFitnessClickListener(this));
		this.typeExercisesBazo2Row.setOnClickListener(new Bazo2ClickListener(this));
		this.babyEasyRow.setOnClickListener(new BabyEasyClickListener(this));
		this.babyMotavasetRow.setOnClickListener(new BabyMotavasetClickListener(this));
		this.babyHardRow.setOnClickListener(new BabyHardClickListener(this));
		this.babyAnimalRow.setOnClickListener(new BabyAnimalClickListener(this));
		this.buttLiftRow.setOnClickListener(new ButtLiftRowClickListener(this));
		this.typeExercisesFullBodyRow.setOnClickListener(new FullBodyClickListener(this));
		this.typeExercisesShekam2Row.setOnClickListener(new Shekam2ClickListener(this));
		this.typeExercisesSineh2Row.setOnClickListener(new Sineh2ClickListener(this));
		this.typeExercisesPa2Row.setOnClickListener(new Pa2ClickListener(this));
		this.typeExercisesShaneh2Row.setOnClickListener(new Shaneh2ClickListener(this));
		this.typeExercisesShekam3Row.setOnClickListener(new Shekam3ClickListener(this));
		this.kidFitness1Layout.setOnClickListener(new KidFitness1ClickListener(this));
		this.kidFitness2Layout.setOnClickListener(new KidFitness2ClickListener(this));
		this.kidFitness3Layout.setOnClickListener(new KidFitness3ClickListener(this));
		this.kidFitness4Layout.setOnClickListener(new KidFitness4ClickListener(this));
	}

	/**
	 * Chooses the header picture from the stored "whichOne" value. Any value not handled below
	 * leaves the current image untouched.
	 */
	public final void loadProfilePicture() {
		// Mode 0 is the value of MODE_PRIVATE, the same mode the other preference files use.
		prefs = this.getSharedPreferences("pic", 0);
		String whichOne = this.prefs.getString("whichOne", "");
		String picFile = this.prefs.getString("picFile", "");
		f.e.a.q.a request;
		// With no stored choice, the picture follows gender: 0 shows the boy image and any other
		// value shows the girl image.
		if (whichOne.equals("")) {
			if (this.currentUser.gender != 0) {
				request = f.e.a.b_2.c(this).c(this).o(R.drawable.img_girl);
			}
			else {
				request = f.e.a.b_2.c(this).c(this).o(R.drawable.img_boy);
			}
		}
		else if (whichOne.equals("1")) {
			request = f.e.a.b_2.c(this).c(this).o(R.drawable.img_boy);
		}
		else if (whichOne.equals("2")) {
			request = f.e.a.b_2.c(this).c(this).o(R.drawable.img_girl);
		}
		else if (whichOne.equals("3")) {
			request = f.e.a.b_2.c(this).c(this).o(R.drawable.img_babyboy);
		}
		else if (whichOne.equals("4") && picFile.length() > 0) {
			File file = new File(picFile);
			// The old drawable is cleared first so the previous picture is not left showing while
			// the file loads.
			this.headerPictureImage.setImageDrawable(null);
			request = f.e.a.b_2.c(this).c(this).m().z(file);
		}
		else {
			// Returning here skips the shared option chain below, so the header keeps whatever it
			// showed before.
			return;
		}
		((f.e.a.h_2)((f.e.a.h_2)((f.e.a.h_2)request.e(f.e.a.m.s.k_2.a_4)).m(true)).b()).x(headerPictureImage);
	}
}
