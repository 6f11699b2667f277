/*
 * Level-selection screen for ten levels. Each ClickN handler stores a click_N flag of 1 in the
 * myPrefsKey preferences and opens CountDown. Game later reads those flags to choose its operand
 * range and operations, and saves each level's best score under score_N. On creation this screen
 * reads those scores back, shows each one, and enables a level only once the level before it has a
 * best score that meets its threshold. Because onPause finishes the activity, every return to this
 * screen builds it anew and reads the scores again.
 */
package com.apps.tiger.braintraining;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.a.u;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public class ClassicMenu extends u {

    /**
     * Marks level 1 as the chosen level by writing click_1 = 1, then opens the CountDown screen.
     * commit writes synchronously, so the flag is stored before the next activity starts. Click2
     * to Click10 do the same with their own click_N key.
     */
    public void Click1(View view){

        SharedPreferences sharedPreferences;

        sharedPreferences = this.getSharedPreferences("myPrefsKey", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("click_1", 1);
        editor.commit();

        Intent gameIntent = new Intent(getApplicationContext(),CountDown.class);
        startActivity(gameIntent);

    }

    public void Click2(View view){

        SharedPreferences sharedPreferences;

        sharedPreferences = this.getSharedPreferences("myPrefsKey", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("click_2", 1);
        editor.commit();

        Intent gameIntent = new Intent(getApplicationContext(),CountDown.class);
        startActivity(gameIntent);
    }

    public void Click3(View view){

        SharedPreferences sharedPreferences;

        sharedPreferences = this.getSharedPreferences("myPrefsKey", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("click_3", 1);
        editor.commit();

        Intent gameIntent = new Intent(getApplicationContext(),CountDown.class);
        startActivity(gameIntent);
    }
    public void Click4(View view){

        SharedPreferences sharedPreferences;

        sharedPreferences = this.getSharedPreferences("myPrefsKey", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("click_4", 1);
        editor.commit();

        Intent gameIntent = new Intent(getApplicationContext(),CountDown.class);
        startActivity(gameIntent);
    }

    public void Click5(View view){

        SharedPreferences sharedPreferences;

        sharedPreferences = this.getSharedPreferences("myPrefsKey", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("click_5", 1);
        editor.commit();

        Intent gameIntent = new Intent(getApplicationContext(),CountDown.class);
        startActivity(gameIntent);
    }

    public void Click6(View view){

        SharedPreferences sharedPreferences;

        sharedPreferences = this.getSharedPreferences("myPrefsKey", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("click_6", 1);
        editor.commit();

        Intent gameIntent = new Intent(getApplicationContext(),CountDown.class);
        startActivity(gameIntent);
    }

    public void Click7(View view){

        SharedPreferences sharedPreferences;

        sharedPreferences = this.getSharedPreferences("myPrefsKey", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("click_7", 1);
        editor.commit();

        Intent gameIntent = new Intent(getApplicationContext(),CountDown.class);
        startActivity(gameIntent);
    }

    public void Click8(View view){

        SharedPreferences sharedPreferences;

        sharedPreferences = this.getSharedPreferences("myPrefsKey", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("click_8", 1);
        editor.commit();

        Intent gameIntent = new Intent(getApplicationContext(),CountDown.class);
        startActivity(gameIntent);
    }

    public void Click9(View view){

        SharedPreferences sharedPreferences;

        sharedPreferences = this.getSharedPreferences("myPrefsKey", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("click_9", 1);
        editor.commit();

        Intent gameIntent = new Intent(getApplicationContext(),CountDown.class);
        startActivity(gameIntent);
    }

    /**
     * click_10 is the last flag Game's checkAnswer tests, so if several flags are 1 at once, its
     * settings are the ones left in place.
     */
    public void Click10(View view){

        SharedPreferences sharedPreferences;

        sharedPreferences = this.getSharedPreferences("myPrefsKey", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("click_10", 1);
        editor.commit();

        Intent gameIntent = new Intent(getApplicationContext(),CountDown.class);
        startActivity(gameIntent);
    }


    /**
     * Reads each level's best score, which is 0 when none is stored, and writes it into the
     * matching label. The layout must contain all ten score_* ids, because findViewById returns
     * null for a missing id and setText on it would throw.
     */
    public void updateScoreLabels(){
        SharedPreferences sharedPreferences;
        sharedPreferences = this.getSharedPreferences("myPrefsKey", Context.MODE_PRIVATE);
        int score1 = sharedPreferences.getInt("score_1", 0);
        int score2 = sharedPreferences.getInt("score_2", 0);
        int score3 = sharedPreferences.getInt("score_3", 0);
        int score4 = sharedPreferences.getInt("score_4", 0);
        int score5 = sharedPreferences.getInt("score_5", 0);
        int score6 = sharedPreferences.getInt("score_6", 0);
        int score7 = sharedPreferences.getInt("score_7", 0);
        int score8 = sharedPreferences.getInt("score_8", 0);
        int score9 = sharedPreferences.getInt("score_9", 0);
        int score10 = sharedPreferences.getInt("score_10", 0);

        TextView scoreLabel1 = (TextView)findViewById(R.id.score_one);
        TextView scoreLabel2 = (TextView)findViewById(R.id.score_two);
        TextView scoreLabel3 = (TextView)findViewById(R.id.score_three);
        TextView scoreLabel4 = (TextView)findViewById(R.id.score_four);
        TextView scoreLabel5 = (TextView)findViewById(R.id.score_five);
        TextView scoreLabel6 = (TextView)findViewById(R.id.score_six);
        TextView scoreLabel7 = (TextView)findViewById(R.id.score_seven);
        TextView scoreLabel8 = (TextView)findViewById(R.id.score_eight);
        TextView scoreLabel9 = (TextView)findViewById(R.id.score_nine);
        TextView scoreLabel10 = (TextView)findViewById(R.id.score_ten);

        // ""+score turns the int into text; passing the bare int to setText would make Android
        // treat it as a string resource id.
        scoreLabel1.setText(""+score1);
        scoreLabel2.setText(""+score2);
        scoreLabel3.setText(""+score3);
        scoreLabel4.setText(""+score4);
        scoreLabel5.setText(""+score5);
        scoreLabel6.setText(""+score6);
        scoreLabel7.setText(""+score7);
        scoreLabel8.setText(""+score8);
        scoreLabel9.setText(""+score9);
        scoreLabel10.setText(""+score10);
    }

    /**
     * Enables each level's button only when the stored best of the level before it meets that
     * level's threshold, and disables it otherwise, so the layout's default state never decides.
     * Game gives 10 points per correct answer over 30 rounds, so 300 is the top score for a level.
     * For example, score_1 = 240 keeps level 2 locked, and 250 unlocks it.
     */
    public void updateLevelButtons() {

        SharedPreferences sharedPreferences;
        sharedPreferences = this.getSharedPreferences("myPrefsKey", Context.MODE_PRIVATE);
        int score1 = sharedPreferences.getInt("score_1", 0);
        int score2 = sharedPreferences.getInt("score_2", 0);
        int score3 = sharedPreferences.getInt("score_3", 0);
        int score4 = sharedPreferences.getInt("score_4", 0);
        int score5 = sharedPreferences.getInt("score_5", 0);
        int score6 = sharedPreferences.getInt("score_6", 0);
        int score7 = sharedPreferences.getInt("score_7", 0);
        int score8 = sharedPreferences.getInt("score_8", 0);
        int score9 = sharedPreferences.getInt("score_9", 0);



        final Button level1 = (Button)findViewById(R.id.nivel1);
        final Button level2 = (Button)findViewById(R.id.nivel2);
        final Button level3 = (Button)findViewById(R.id.nivel3);
        final Button level4 = (Button)findViewById(R.id.nivel4);
        final Button level5 = (Button)findViewById(R.id.nivel5);
        final Button level6 = (Button)findViewById(R.id.nivel6);
        final Button level7 = (Button)findViewById(R.id.nivel7);
        final Button level8 = (Button)findViewById(R.id.nivel8);
        final Button level9 = (Button)findViewById(R.id.nivel9);
        final Button level10 = (Button)findViewById(R.id.nivel10);


        // score_1 defaults to 0, so level 1 is enabled when no score is stored. There is no else
        // branch that disables it.
        if(score1 >= 0){
            level1.setEnabled(true);
        }
        // Level 2 needs 25 of the 30 level-1 questions answered correctly (250 points).
        if(score1 >= 250){
            level2.setEnabled(true);
        }else{
            level2.setEnabled(false);
        }
        if(score2 >= 270){
            level3.setEnabled(true);
        }else{
            level3.setEnabled(false);
        }
        if(score3 >= 200){
            level4.setEnabled(true);
        }else {
            level4.setEnabled(false);
        }
        if(score4 >= 280){
            level5.setEnabled(true);
        }else{
            level5.setEnabled(false);
        }
        // Level 6 has two conditions: score_5 of at least 300, meaning every round of level 5 was
        // answered, and score_4 of at least 250.
        if(score5 >= 300 && score4 >= 250){
            level6.setEnabled(true);
        }else{
            level6.setEnabled(false);
        }
        // Levels 7 through 10 each need a full 300 on the level just before them.
        if(score6 >= 300 ){
            level7.setEnabled(true);
        }else{
            level7.setEnabled(false);
        }
        if(score7 >= 300 ){
            level8.setEnabled(true);
        }else{
            level8.setEnabled(false);
        }
        if(score8 >= 300 ){
            level9.setEnabled(true);
        }else{
            level9.setEnabled(false);
        }
        if(score9 >= 300 ){
            level10.setEnabled(true);
        }else{
            level10.setEnabled(false);
        }
    }
    /**
     * Opens MainActivity without finishing here; the onPause below finishes this screen once the
     * new activity covers it.
     */
    @Override
    public void onBackPressed() {

        Intent backMainMenu = new Intent(getApplicationContext(),MainActivity.class);
        startActivity(backMainMenu);
    }
    /**
     * The content view has to be set before the two update calls, because both look up views by
     * id.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_classic_menu);

        updateLevelButtons();
        updateScoreLabels();
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_classic_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            // The settings item is consumed here and nothing else happens.
            return true;
        }

        return super.onOptionsItemSelected(item);
    }


    /**
     * Finishing on every pause means this menu never stays on the back stack. The next visit
     * creates it again, so the scores shown after a game are the new ones.
     */
    @Override
    public void onPause() {
        this.finish();
        super.onPause();

    }

    @Override
    public void onStop() {

        super.onStop();

    }
}
