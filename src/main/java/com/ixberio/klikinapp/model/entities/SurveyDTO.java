/*
 * Holds a survey as received. Only the score and the comments the customer fills in can be
 * changed, and the comments have a setter but no getter.
 */
package com.ixberio.klikinapp.model.entities;

/**
 * A satisfaction survey about a commerce visit: the score and comments given, and the kliks and
 * TripAdvisor link offered in return.
 */
public class SurveyDTO {

    private String id;
    private CommerceDTO commerce;
    /**
     * Score and points are ints, so they read 0 when never set.
     */
    private int score;
    private String comments;
    private int points;
    private String tripadvisor;

    public String getId() {
        return id;
    }

    public CommerceDTO getCommerce() {
        return commerce;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public int getPoints() {
        return points;
    }

    public String getTripadvisor() {
        return tripadvisor;
    }
}
