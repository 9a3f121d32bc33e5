/*
 * Gson model of one assigned form packet: its name, status and form URL, plus the workflow,
 * workflow instance and step IDs it belongs to. All values are strings with getters and no
 * setters, so they come only from parsing.
 */
package com.lanletia.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AssignedPackets {

    @SerializedName("form_name")
    @Expose
    private String formName;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("form_url")
    @Expose
    private String formUrl;
    @SerializedName("workflow_id")
    @Expose
    private String workflowId;
    @SerializedName("workflow_instance_id")
    @Expose
    private String workflowInstanceId;
    @SerializedName("step_id")
    @Expose
    private String stepId;

    public String getFormName() {
        return formName;
    }

    public String getStatus() {
        return status;
    }

    public String getFormUrl() {
        return formUrl;
    }

    public String getWorkflowId() {
        return workflowId;
    }

    public String getWorkflowInstanceId() {
        return workflowInstanceId;
    }

    public String getStepId() {
        return stepId;
    }
}
