/*
 * Callback with one method that receives the latest step count.
 */
package app.steps.listeners;

/**
 * Receives the live step count from the step counter service (MainActivity implements it).
 */
public interface StepListener {
    void setCurrentCount(int count);
}
