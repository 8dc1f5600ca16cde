<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%@ taglib prefix="form" uri="http://www.springframework.org/tags/form" %>
<html>
<head><title>Confirm the import</title></head>
<body>
<h1>Confirm the import</h1>
<c:url var="confirmUrl" value="/app/import/confirm"/>
<form:form modelAttribute="confirmForm" action="${confirmUrl}" method="post">
	<table border="1">
		<c:forEach items="${confirmForm.selectableBeanList.selectables}" var="row" varStatus="status">
		<tr><td><form:checkbox path="selectableBeanList.selectables[${status.index}].select"/></td><td><c:out value="${row.bean}"/></td></tr>
		</c:forEach>
	</table>
	<p><input type="submit" value="Import the selected rows"/></p>
</form:form>
</body>
</html>
