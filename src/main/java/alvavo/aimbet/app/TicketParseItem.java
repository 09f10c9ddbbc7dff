/*
 * Holds one ticket's date text and image URL, which TicketParseAdapter reads when it binds a row.
 * Both can be set at construction or later through the setters.
 */
package alvavo.aimbet.app;

public class TicketParseItem {

    private String ticketDate;
    private String ticketImage;

    public TicketParseItem() {
    }

    public TicketParseItem(String ticketDate, String ticketImage) {
        this.ticketDate = ticketDate;
        this.ticketImage = ticketImage;
    }

    public String getTicketDate() {
        return ticketDate;
    }

    public void setTicketDate(String ticketDate) {
        this.ticketDate = ticketDate;
    }

    public String getTicketImage() {
        return ticketImage;
    }

    public void setTicketImage(String ticketImage) {
        this.ticketImage = ticketImage;
    }
}
