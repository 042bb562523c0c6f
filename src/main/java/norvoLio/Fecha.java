package norvoLio;

import java.util.GregorianCalendar;

/**
 * Date helper over GregorianCalendar that takes and returns months as 1-12, while the Calendar
 * MONTH field is 0-based.
 */
public class Fecha extends GregorianCalendar {

    public Fecha() {
        super();
    }

    public Fecha(int dia, int mes, int anho) {
        super();
        set(anho, mes - 1, dia);
    }

    /**
     * Only the date is copied; the time of day stays at the current time.
     */
    public Fecha(Fecha fecha) {
        super();
        set(fecha.getAnho(), fecha.getMes() - 1, fecha.getDia());
    }

    public Fecha(int dia, int mes, int anho, int hora, int min) {
        super();
        set(anho, mes - 1, dia);
        set(HOUR_OF_DAY, hora);
        set(MINUTE, min);
        set(SECOND, 0);
        set(MILLISECOND, 0);
    }

    /**
     * Crea la fecha a partir de una cadena "dia/mes/anho", con la hora
     * "hora:minuto" opcional separada por un espacio.
     */
    public Fecha(String fecha) {
        // A time part is read only when the string contains ':', and it must come after the first
        // space.
        if (fecha.contains(":")) {
            String hora = fecha.split(" ")[1];
            set(HOUR_OF_DAY, Integer.parseInt(hora.split(":")[0]));
            set(MINUTE, Integer.parseInt(hora.split(":")[1]));
            fecha = fecha.split(" ")[0];
        }
        // Fields are taken as day/month/year by position, so "25/12/2023" sets day 25, month 12,
        // year 2023.
        setFecha(Integer.valueOf(fecha.split("/")[0]), Integer.valueOf(fecha.split("/")[1]), Integer.valueOf(fecha.split("/")[2]));
    }

    public int getDia() {
        return get(DATE);
    }

    public int getMes() {
        return get(MONTH) + 1;
    }

    public int getAnho() {
        return get(YEAR);
    }

    public void setHora(int hora) {
        set(HOUR_OF_DAY, hora);
    }

    public void setMinuto(int minuto) {
        set(MINUTE, minuto);
    }

    public void setDia(int dia) {
        set(DATE, dia);
    }

    public void setMes(int mes) {
        set(MONTH, mes - 1);
    }

    public void setAnho(int anho) {
        set(YEAR, anho);
    }

    public void setFecha(int dia, int mes, int anho) {
        set(anho, mes - 1, dia);
    }

    /**
     * Genera una instancia de tipo fecha con la fecha actual a la que
     * suma los días, meses y años de entrada.
     *
     * @param dias días a sumar
     * @param meses meses a sumar
     * @param anhos años a sumar
     * @return La nueva fecha
     */
    public Fecha vencimiento(int dias, int meses, int anhos) {
        // The result starts from the current date and time, not from this instance.
        Fecha fecha = new Fecha();
        // The order matters: adding days first then months gives a different end-of-month result
        // than the reverse.
        fecha.add(DATE, dias);
        fecha.add(MONTH, meses);
        fecha.add(YEAR, anhos);

        return fecha;
    }

    public Fecha vencimiento(int dias, int meses) {
        Fecha fecha = new Fecha();
        fecha.add(DATE, dias);
        fecha.add(MONTH, meses);

        return fecha;
    }

    public Fecha vencimiento(int dias) {
        Fecha fecha = new Fecha();
        fecha.add(DATE, dias);

        return fecha;
    }

    /**
     * Calcula la cantidad de días que hay desde la fecha parametrizada hasta
     * la que la invoca
     *
     * @param desde desde fecha a restar los días
     * @return días de diferencia
     */
    public int lapso(Fecha desde) {
        // Integer division truncates toward zero, so a 36-hour difference gives 1 and negative
        // spans round up.
        return (int) ((this.getTimeInMillis() - desde.getTimeInMillis()) / (1000 * 60 * 60 * 24));
    }

    public String getCadenaHora() {
        // Minutes are not zero-padded, so 9:05 prints as "9:5".
        return String.valueOf(get(HOUR_OF_DAY)) + ":" + String.valueOf(get(MINUTE));
    }

    @Override
    public String toString() {
        // The output is year/month/day, not the day/month/year order the String constructor reads.
        return getAnho() + "/" + getMes() + "/" + getDia();
    }
}
