/*
 * Declares an activity base type that adds nothing to AppCompatActivity.
 */
package app.quote.listeners;

public class BaseScreenHolder extends androidx.appcompat.app.AppCompatActivity {
}
